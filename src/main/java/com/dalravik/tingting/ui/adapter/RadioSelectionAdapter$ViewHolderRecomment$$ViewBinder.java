/*
 * Fills a ViewHolderRecomment with the sixteen views of a recommendation row and releases them on
 * unbind. Each id is found in source with findRequiredView, which throws with the quoted field
 * description when the layout lacks that id. castView then converts the view to the field's
 * declared type, such as GifView for gifView. unbind nulls the same sixteen fields. Ids must match
 * the holder's @Bind annotations and the recommendation row layout.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * Reached through ButterKnife.bind(this, view) in the ViewHolderRecomment constructor. T is
 * bounded to that holder, so the field assignments type-check.
 */
public class RadioSelectionAdapter$ViewHolderRecomment$$ViewBinder<T extends RadioSelectionAdapter.ViewHolderRecomment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_left_title, "field 'title'");
    target.title = finder.castView(view, R.id.top_left_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.radio_listView_item_top, "field 'itemTop'");
    target.itemTop = finder.castView(view, R.id.radio_listView_item_top, "field 'itemTop'");
    view = finder.findRequiredView(source, R.id.time_top_radio_title, "field 'listToptitle'");
    target.listToptitle = finder.castView(view, R.id.time_top_radio_title, "field 'listToptitle'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.channel_sec_layout, "field 'channelSecLayout'");
    target.channelSecLayout = finder.castView(view, R.id.channel_sec_layout, "field 'channelSecLayout'");
    // The top_right_title view lands in radioFav, which the adapter uses as the row's download,
    // favorite or subscribe button.
    view = finder.findRequiredView(source, R.id.top_right_title, "field 'radioFav'");
    target.radioFav = finder.castView(view, R.id.top_right_title, "field 'radioFav'");
    view = finder.findRequiredView(source, R.id.home_listview_item_live, "field 'liveIcon'");
    target.liveIcon = finder.castView(view, R.id.home_listview_item_live, "field 'liveIcon'");
    view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'secTag'");
    target.secTag = finder.castView(view, R.id.channel_sec_tag, "field 'secTag'");
    view = finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'");
    target.gotoAlbum = finder.castView(view, R.id.text_goto_ablum, "field 'gotoAlbum'");
    view = finder.findRequiredView(source, R.id.listview_item_layout, "field 'llayout'");
    target.llayout = finder.castView(view, R.id.listview_item_layout, "field 'llayout'");
    // The same radio_listView_item_more id is bound here as txtAll, while the normal-row holder
    // binds it as radioMore.
    view = finder.findRequiredView(source, R.id.radio_listView_item_more, "field 'txtAll'");
    target.txtAll = finder.castView(view, R.id.radio_listView_item_more, "field 'txtAll'");
    view = finder.findRequiredView(source, R.id.home_channel_ends, "field 'endsTv'");
    target.endsTv = finder.castView(view, R.id.home_channel_ends, "field 'endsTv'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'message'");
    target.message = finder.castView(view, R.id.message_title, "field 'message'");
    view = finder.findRequiredView(source, R.id.image_coverUrl, "field 'image'");
    target.image = finder.castView(view, R.id.image_coverUrl, "field 'image'");
    view = finder.findRequiredView(source, R.id.level_1, "field 'gifView'");
    target.gifView = finder.castView(view, R.id.level_1, "field 'gifView'");
    view = finder.findRequiredView(source, R.id.level_2, "field 'imageViewLevel'");
    target.imageViewLevel = finder.castView(view, R.id.level_2, "field 'imageViewLevel'");
  }

  /**
   * Clears the fields in the same order bind assigns them, one line per bound field.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.itemTop = null;
    target.listToptitle = null;
    target.tagLayout = null;
    target.channelSecLayout = null;
    target.radioFav = null;
    target.liveIcon = null;
    target.secTag = null;
    target.gotoAlbum = null;
    target.llayout = null;
    target.txtAll = null;
    target.endsTv = null;
    target.message = null;
    target.image = null;
    target.gifView = null;
    target.imageViewLevel = null;
  }
}
