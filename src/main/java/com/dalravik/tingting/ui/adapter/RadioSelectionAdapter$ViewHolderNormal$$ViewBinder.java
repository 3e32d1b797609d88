/*
 * Copies the fifteen views of a radio row's layout into the matching fields of a ViewHolderNormal,
 * and clears them again. bind looks up each id in source through the ButterKnife Finder, which
 * throws an exception naming the quoted field if the id is missing. It then casts the view to the
 * field's declared type. unbind sets every bound field back to null, so the holder stops
 * referencing the row's views. The ids and fields must stay in step with the @Bind annotations on
 * ViewHolderNormal and with the row layout.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * ButterKnife.bind(this, view) in the ViewHolderNormal constructor finds this binder by its class
 * name. T is bounded to that holder type, so each field assignment below type-checks.
 */
public class RadioSelectionAdapter$ViewHolderNormal$$ViewBinder<T extends RadioSelectionAdapter.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. The first missing or wrongly typed view throws, so the fields
   * after it are left unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.radio_fm_live, "field 'liveIng'");
    target.liveIng = finder.castView(view, R.id.radio_fm_live, "field 'liveIng'");
    view = finder.findRequiredView(source, R.id.native_area_coverUrl, "field 'coverUrl'");
    target.coverUrl = finder.castView(view, R.id.native_area_coverUrl, "field 'coverUrl'");
    // level_1 and level_2 are also bound by the recommendation holder, so both row layouts must
    // declare these ids for the playing indicator.
    view = finder.findRequiredView(source, R.id.level_1, "field 'gifView'");
    target.gifView = finder.castView(view, R.id.level_1, "field 'gifView'");
    view = finder.findRequiredView(source, R.id.level_2, "field 'imageViewLevel'");
    target.imageViewLevel = finder.castView(view, R.id.level_2, "field 'imageViewLevel'");
    view = finder.findRequiredView(source, R.id.radio_list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.radio_list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.time_top_radio_title, "field 'listToptitle'");
    target.listToptitle = finder.castView(view, R.id.time_top_radio_title, "field 'listToptitle'");
  }

  /**
   * Mirrors bind field for field. A field added to bind without a matching line here would keep
   * its view referenced after unbinding.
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
    target.liveIng = null;
    target.coverUrl = null;
    target.gifView = null;
    target.imageViewLevel = null;
    target.listItem = null;
    target.listToptitle = null;
  }
}
