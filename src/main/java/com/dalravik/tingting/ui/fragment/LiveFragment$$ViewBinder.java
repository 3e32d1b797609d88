/*
 * Extends the menu fragment's binder for the live page: bind first binds the inherited views, then
 * the live fragment's top-bar layouts and texts, failing if any id is missing. It wires the
 * list-top view to clickListener through a debouncing listener that collapses rapid repeated
 * clicks. unbind clears the inherited fields through super, then nulls each field bound here.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> extends LiveMenuFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so the inherited fields are set before this binder's views are looked up.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.live_list_item_top_playing, "field 'mLiveTopPlayingLayout'");
    target.mLiveTopPlayingLayout = finder.castView(view, R.id.live_list_item_top_playing, "field 'mLiveTopPlayingLayout'");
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
    // This view is only found to attach the click handler and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.live_listView_item_top, "method 'clickListener'");
    view.setOnClickListener(new LiveClickListener(target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mLiveTopPlayingLayout = null;
    target.topPlayingLayout = null;
    target.topWillLiveLayout = null;
    target.topTxtPlaying = null;
    target.topTxtWillLive = null;
    target.topTimePlaying = null;
    target.topTimeWillLive = null;
  }

  class LiveClickListener extends DebouncingOnClickListener {
    /**
     * Keeps the bound fragment so each click calls its clickListener.
     */
    private T target;

    LiveClickListener(T target) {
      this.target = target;
    }

    @Override public void doClick(View p0) {
      this.target.clickListener();
    }
  }
}
