/*
 * Connects the mini player's layout views to the MiniPlayerView fields and click handlers. Each id
 * is looked up through the ButterKnife Finder, cast to its field's type and stored on the target.
 * Four of those views also get a DebouncingOnClickListener that calls the matching click method on
 * the target. unbind clears the seven view fields but leaves the listeners on the views.
 */
package com.dalravik.tingting.view;

import android.view.View;

import com.dalravik.tingting.R;

public class MiniPlayerView$$ViewBinder<T extends com.dalravik.tingting.view.MiniPlayerView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // without this view fails at bind time; the quoted text names the field and method for that
    // error message.
    view = finder.findRequiredView(source, R.id.mini_player_left_tv, "field 'tvLeftView' and method 'clickLeftView'");
    target.tvLeftView = finder.castView(view, R.id.mini_player_left_tv, "field 'tvLeftView'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs, on top of
    // the clickEnabled guard inside the target's own handlers.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickLeftView();
        }
      });
    view = finder.findRequiredView(source, R.id.mini_player_center_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.mini_player_center_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mini_player_center_tv_desc, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.mini_player_center_tv_desc, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.mini_player_right_iv_play, "field 'ivPlay' and method 'clickPlayView'");
    target.ivPlay = finder.castView(view, R.id.mini_player_right_iv_play, "field 'ivPlay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickPlayView();
        }
      });
    view = finder.findRequiredView(source, R.id.mini_player_center_layout, "field 'centerLayout'");
    target.centerLayout = finder.castView(view, R.id.mini_player_center_layout, "field 'centerLayout'");
    view = finder.findRequiredView(source, R.id.mini_player_right_iv_refersh, "field 'ivRefersh' and method 'clickRefersh'");
    target.ivRefersh = finder.castView(view, R.id.mini_player_right_iv_refersh, "field 'ivRefersh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickRefersh();
        }
      });
    view = finder.findRequiredView(source, R.id.mini_player_seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.mini_player_seekbar, "field 'seekBar'");
    // The play-list button is looked up only to attach its click handler, so it has no field and
    // nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.mini_player_right_iv_list, "method 'clickPalyListView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickPalyListView();
        }
      });
  }

  /**
   * Only the fields are nulled; the views keep their listeners, which still hold the target until
   * the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvLeftView = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivPlay = null;
    target.centerLayout = null;
    target.ivRefersh = null;
    target.seekBar = null;
  }
}
