/*
 * Binds a sleep-timer row's layout, title and check icon into TimeQuartzActivity.ViewHolder by id,
 * failing if any is missing, and nulls them on unbind. The layout field is the view the adapter
 * makes clickable.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class TimeQuartzActivity$ViewHolder$$ViewBinder<T extends TimeQuartzActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.background = finder.castView((View) finder.findRequiredView(source, R.id.time_sleep_item_layout, "field 'background'"), R.id.time_sleep_item_layout, "field 'background'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.time_sleep_item_title, "field 'title'"), R.id.time_sleep_item_title, "field 'title'");
    target.icon = finder.castView((View) finder.findRequiredView(source, R.id.time_sleep_item_icon, "field 'icon'"), R.id.time_sleep_item_icon, "field 'icon'");
  }

  /**
   * Clearing the fields drops references to a row's views.
   */
  @Override public void unbind(T target) {
    target.background = null;
    target.title = null;
    target.icon = null;
  }
}
