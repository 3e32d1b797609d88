/*
 * Binds TimeQuartzActivity's list, control icon and time label after the base activity's views. It
 * wires the icon to clickControlView through a debouncing listener, so a rapid double tap does not
 * toggle the timer twice. unbind clears the base fields first, then these three.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class TimeQuartzActivity$$ViewBinder<T extends TimeQuartzActivity> extends BaseOtherActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.timeListView = finder.castView((View) finder.findRequiredView(source, R.id.time_sleep_listview, "field 'timeListView'"), R.id.time_sleep_listview, "field 'timeListView'");
    View view;
    // The icon is both bound and given the click handler, so a layout lacking it fails with a
    // message naming both the field and the method.
    view = finder.findRequiredView(source, R.id.time_sleep_icon, "field 'timeSleepIcon' and method 'clickControlView'");
    target.timeSleepIcon = finder.castView(view, R.id.time_sleep_icon, "field 'timeSleepIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickControlView();
      }
    });
    target.showTime = finder.castView((View) finder.findRequiredView(source, R.id.time_sleep_time, "field 'showTime'"), R.id.time_sleep_time, "field 'showTime'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.timeListView = null;
    target.timeSleepIcon = null;
    target.showTime = null;
  }
}
