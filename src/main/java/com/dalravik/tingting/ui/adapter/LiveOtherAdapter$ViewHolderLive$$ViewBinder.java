/*
 * Ties a LiveOtherAdapter.ViewHolderLive to a row view and later releases it. bind finds each
 * resource id in the source through the ButterKnife Finder and casts the view to the declared type
 * of the matching field. unbind sets the same thirteen fields back to null.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * The bound type T is any ViewHolderLive subtype, so subclasses of the holder reuse this same set
 * of lookups.
 */
public class LiveOtherAdapter$ViewHolderLive$$ViewBinder<T extends LiveOtherAdapter.ViewHolderLive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error for an id missing from the row layout instead of returning
    // null. The quoted text names the affected field in that error, so each id must exist in every
    // layout this holder is bound to.
    view = finder.findRequiredView(source, R.id.listview_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.listview_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.top_left_title, "field 'title'");
    target.title = finder.castView(view, R.id.top_left_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.live_listView_item_top, "field 'itemTop'");
    target.itemTop = finder.castView(view, R.id.live_listView_item_top, "field 'itemTop'");
    view = finder.findRequiredView(source, R.id.live_top_title, "field 'listToptitle'");
    target.listToptitle = finder.castView(view, R.id.live_top_title, "field 'listToptitle'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.top_right_title, "field 'subscribeTv'");
    target.subscribeTv = finder.castView(view, R.id.top_right_title, "field 'subscribeTv'");
    view = finder.findRequiredView(source, R.id.image_coverUrl, "field 'image_coverUrl'");
    target.image_coverUrl = finder.castView(view, R.id.image_coverUrl, "field 'image_coverUrl'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'message_title'");
    target.message_title = finder.castView(view, R.id.message_title, "field 'message_title'");
    view = finder.findRequiredView(source, R.id.home_channel_ends, "field 'radioText'");
    target.radioText = finder.castView(view, R.id.home_channel_ends, "field 'radioText'");
    view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'tagNBA'");
    target.tagNBA = finder.castView(view, R.id.channel_sec_tag, "field 'tagNBA'");
    view = finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'");
    target.gotoAlbum = finder.castView(view, R.id.text_goto_ablum, "field 'gotoAlbum'");
    view = finder.findRequiredView(source, R.id.level_2, "field 'level2'");
    target.level2 = finder.castView(view, R.id.level_2, "field 'level2'");
    // The id level_1 fills the field mPlayGif, so the id names and field names cannot be matched
    // by text alone when the layout is edited.
    view = finder.findRequiredView(source, R.id.level_1, "field 'mPlayGif'");
    target.mPlayGif = finder.castView(view, R.id.level_1, "field 'mPlayGif'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer references any row view, and any field access through it
    // gives null until bind runs again.
    target.layout = null;
    target.title = null;
    target.itemTop = null;
    target.listToptitle = null;
    target.tagLayout = null;
    target.subscribeTv = null;
    target.image_coverUrl = null;
    target.message_title = null;
    target.radioText = null;
    target.tagNBA = null;
    target.gotoAlbum = null;
    target.level2 = null;
    target.mPlayGif = null;
  }
}
