/*
 * Fills the four view fields of FmDemandPlayListAdapter.ViewHolder from a row view by required id,
 * casting each view to its field type, and clears them on unbind. Unlike the activity binders, it
 * has no base binder to call first.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class FmDemandPlayListAdapter$ViewHolder$$ViewBinder<T extends FmDemandPlayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the row layout, or binding fails with the field's name.
    view = finder.findRequiredView(source, R.id.player_list_demand_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.player_list_demand_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.player_list_demand_title, "field 'title'");
    target.title = finder.castView(view, R.id.player_list_demand_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.player_list_demand_time, "field 'time'");
    target.time = finder.castView(view, R.id.player_list_demand_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.player_list_demand_operation, "field 'icon'");
    target.icon = finder.castView(view, R.id.player_list_demand_operation, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.title = null;
    target.time = null;
    target.icon = null;
  }
}
