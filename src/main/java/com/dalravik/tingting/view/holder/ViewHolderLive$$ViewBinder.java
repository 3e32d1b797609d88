/*
 * Connects each ViewHolderLive field to its child view inside a given source. bind looks up 21
 * view ids through the ButterKnife finder and stores each one on the target, cast to that field's
 * declared type. unbind sets the same 21 fields back to null. ButterKnife.bind(this, view) in the
 * ViewHolderLive constructor reaches this class through ButterKnife's name-based binder lookup, so
 * this class name and the assigned field names must stay in step with the holder.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * The type parameter lets this binder serve ViewHolderLive or any subclass, since every assignment
 * touches only members declared on ViewHolderLive.
 */
public class ViewHolderLive$$ViewBinder<T extends ViewHolderLive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find result is consumed by the cast on the next
    // line before it is overwritten.
    View view;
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
    // top_right_title is stored as subscribeTv here, while ViewHolderVS stores the same id as
    // favSubTv; each holder only ever sees the id inside the view it was bound to.
    view = finder.findRequiredView(source, R.id.top_right_title, "field 'subscribeTv'");
    target.subscribeTv = finder.castView(view, R.id.top_right_title, "field 'subscribeTv'");
    view = finder.findRequiredView(source, R.id.image_coverUrl, "field 'image_coverUrl'");
    target.image_coverUrl = finder.castView(view, R.id.image_coverUrl, "field 'image_coverUrl'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'message_title'");
    target.message_title = finder.castView(view, R.id.message_title, "field 'message_title'");
    view = finder.findRequiredView(source, R.id.home_channel_ends, "field 'radioText'");
    target.radioText = finder.castView(view, R.id.home_channel_ends, "field 'radioText'");
    view = finder.findRequiredView(source, R.id.live_list_item_top_playing, "field 'playingLayout'");
    target.playingLayout = finder.castView(view, R.id.live_list_item_top_playing, "field 'playingLayout'");
    view = finder.findRequiredView(source, R.id.live_top_playing_layout, "field 'topPlayingLayout'");
    target.topPlayingLayout = finder.castView(view, R.id.live_top_playing_layout, "field 'topPlayingLayout'");
    view = finder.findRequiredView(source, R.id.live_top_will_live_layout, "field 'topWillLiveLayout'");
    target.topWillLiveLayout = finder.castView(view, R.id.live_top_will_live_layout, "field 'topWillLiveLayout'");
    view = finder.findRequiredView(source, R.id.live_top_title_playing, "field 'topTxtPlaying'");
    target.topTxtPlaying = finder.castView(view, R.id.live_top_title_playing, "field 'topTxtPlaying'");
    view = finder.findRequiredView(source, R.id.live_top_title_will_live, "field 'topTxtWillLive'");
    target.topTxtWillLive = finder.castView(view, R.id.live_top_title_will_live, "field 'topTxtWillLive'");
    view = finder.findRequiredView(source, R.id.live_top_time_playing, "field 'topTimePlaying'");
    target.topTimePlaying = finder.castView(view, R.id.live_top_time_playing, "field 'topTimePlaying'");
    view = finder.findRequiredView(source, R.id.live_top_time_will_live, "field 'topTimeWillLive'");
    target.topTimeWillLive = finder.castView(view, R.id.live_top_time_will_live, "field 'topTimeWillLive'");
    view = finder.findRequiredView(source, R.id.channel_sec_tag, "field 'tagNBA'");
    target.tagNBA = finder.castView(view, R.id.channel_sec_tag, "field 'tagNBA'");
    view = finder.findRequiredView(source, R.id.text_goto_ablum, "field 'gotoAlbum'");
    target.gotoAlbum = finder.castView(view, R.id.text_goto_ablum, "field 'gotoAlbum'");
    view = finder.findRequiredView(source, R.id.level_2, "field 'level2'");
    target.level2 = finder.castView(view, R.id.level_2, "field 'level2'");
    // level_1 goes to mPlayGif and level_2 to level2. The cast follows each field's declared type,
    // GifView and ImageView respectively, so the layout must put views of those classes under
    // these ids.
    view = finder.findRequiredView(source, R.id.level_1, "field 'mPlayGif'");
    target.mPlayGif = finder.castView(view, R.id.level_1, "field 'mPlayGif'");
    view = finder.findRequiredView(source, R.id.home_listview_item_live, "field 'liveIcon'");
    target.liveIcon = finder.castView(view, R.id.home_listview_item_live, "field 'liveIcon'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.title = null;
    target.itemTop = null;
    target.listToptitle = null;
    target.tagLayout = null;
    target.subscribeTv = null;
    target.image_coverUrl = null;
    target.message_title = null;
    target.radioText = null;
    target.playingLayout = null;
    target.topPlayingLayout = null;
    target.topWillLiveLayout = null;
    target.topTxtPlaying = null;
    target.topTxtWillLive = null;
    target.topTimePlaying = null;
    target.topTimeWillLive = null;
    target.tagNBA = null;
    target.gotoAlbum = null;
    target.level2 = null;
    target.mPlayGif = null;
    target.liveIcon = null;
  }
}
