/*
 * Binds the thirteen views of one radio list row into a RecViewHolder and clears them again. bind
 * looks up each id in the source with findRequiredView, casts the result to the field's type with
 * castView and assigns it. unbind sets the same thirteen fields to null. A field added to the
 * holder therefore needs a matching lookup pair in bind and a null assignment in unbind.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.view.GifView;

/**
 * The bound on T lets this binder fill a RecViewHolder or any subclass of it, since it only writes
 * fields declared on RecViewHolder.
 */
public class RadioRecommendAdapter$RecViewHolder$$ViewBinder<T extends RadioRecommendAdapter.RecViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is not in source,
   * and the quoted field text is what its error names. castView converts to the field's type, so a
   * layout whose view under one of these ids has another class fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_title, "field 'radioTitle'");
    target.radioTitle = finder.castView(view, R.id.radio_title, "field 'radioTitle'");
    view = finder.findRequiredView(source, R.id.radio_listView_item_top, "field 'itemTop'");
    target.itemTop = finder.castView(view, R.id.radio_listView_item_top, "field 'itemTop'");
    view = finder.findRequiredView(source, R.id.radio_listView_item_more, "field 'radioMore'");
    target.radioMore = finder.castView(view, R.id.radio_listView_item_more, "field 'radioMore'");
    view = finder.findRequiredView(source, R.id.native_area_album, "field 'typeOrPop'");
    target.typeOrPop = finder.castView(view, R.id.native_area_album, "field 'typeOrPop'");
    view = finder.findRequiredView(source, R.id.radio_fav, "field 'radioFav'");
    target.radioFav = finder.castView(view, R.id.radio_fav, "field 'radioFav'");
    view = finder.findRequiredView(source, R.id.radio_fm_live_name, "field 'radioName'");
    target.radioName = finder.castView(view, R.id.radio_fm_live_name, "field 'radioName'");
    view = finder.findRequiredView(source, R.id.radio_fm_Layout, "field 'fm_layout'");
    target.fm_layout = finder.castView(view, R.id.radio_fm_Layout, "field 'fm_layout'");
    view = finder.findRequiredView(source, R.id.radio_fm_recommendation, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.radio_fm_recommendation, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.radio_zhubo_name, "field 'auchors'");
    target.auchors = finder.castView(view, R.id.radio_zhubo_name, "field 'auchors'");
    view = finder.findRequiredView(source, R.id.native_area_coverUrl, "field 'coverUrl'");
    target.coverUrl = finder.castView(view, R.id.native_area_coverUrl, "field 'coverUrl'");
    // level_1 is assigned to a GifView field and level_2 to an ImageView field, so the layout must
    // declare them with compatible classes.
    view = finder.findRequiredView(source, R.id.level_1, "field 'gifView'");
    target.gifView = finder.castView(view, R.id.level_1, "field 'gifView'");
    view = finder.findRequiredView(source, R.id.level_2, "field 'imageViewLevel'");
    target.imageViewLevel = finder.castView(view, R.id.level_2, "field 'imageViewLevel'");
    view = finder.findRequiredView(source, R.id.radio_list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.radio_list_item, "field 'listItem'");
  }

  /**
   * After this call every holder field is null, so any later use of them must come after a fresh
   * bind.
   */
  @Override public void unbind(T target) {
    target.radioTitle = null;
    target.itemTop = null;
    target.radioMore = null;
    target.typeOrPop = null;
    target.radioFav = null;
    target.radioName = null;
    target.fm_layout = null;
    target.recommend = null;
    target.auchors = null;
    target.coverUrl = null;
    target.gifView = null;
    target.imageViewLevel = null;
    target.listItem = null;
  }
}
