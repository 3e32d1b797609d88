/*
 * Binds the player list popup's views into the matching PlayerListWindow fields after its layout
 * is inflated, and wires two debounced click listeners to the window's handler methods. Every
 * lookup goes through findRequiredView, so a layout missing any of these ids fails during bind,
 * and the quoted text names the field or method involved. unbind drops the five view references.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;

public class PlayerListWindow$$ViewBinder<T extends PlayerListWindow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_list_top_title, "field 'playerListTopTitle'");
    target.playerListTopTitle = finder.castView(view, R.id.player_list_top_title, "field 'playerListTopTitle'");
    // One view serves as both a field and a click target, so it is looked up once and then used
    // twice.
    view = finder.findRequiredView(source, R.id.player_list_top_right, "field 'playerListTopRight' and method 'clickPlayRight'");
    target.playerListTopRight = finder.castView(view, R.id.player_list_top_right, "field 'playerListTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPlayRight();
      }
    });
    view = finder.findRequiredView(source, R.id.player_list_listview, "field 'playerListListview'");
    target.playerListListview = finder.castView(view, R.id.player_list_listview, "field 'playerListListview'");
    view = finder.findRequiredView(source, R.id.player_list_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.player_list_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.player_list_layout, "field 'player_list_layout'");
    target.player_list_layout = finder.castView(view, R.id.player_list_layout, "field 'player_list_layout'");
    // The bottom layout only has a click binding and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.player_list_bottom_layout, "method 'clickCloseWin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCloseWin();
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.playerListTopTitle = null;
    target.playerListTopRight = null;
    target.playerListListview = null;
    target.tvEmpty = null;
    target.player_list_layout = null;
  }
}
