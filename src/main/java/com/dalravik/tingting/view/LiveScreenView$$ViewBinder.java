/*
 * Butter Knife binder for LiveScreenView. bind looks up five views by id in source, casts them
 * into the target's fields and wires two clickable views to the target's onClickListener; unbind
 * clears those five fields again.
 */
package com.dalravik.tingting.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;

public class LiveScreenView$$ViewBinder<T extends LiveScreenView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.txt_city, "field 'mCityName'");
    target.mCityName = finder.castView(view, R.id.txt_city, "field 'mCityName'");
    view = finder.findRequiredView(source, R.id.txt_city_select, "field 'mCitySelect'");
    target.mCitySelect = finder.castView(view, R.id.txt_city_select, "field 'mCitySelect'");
    view = finder.findRequiredView(source, R.id.screen_gridview, "field 'mScreenGrid'");
    target.mScreenGrid = finder.castView(view, R.id.screen_gridview, "field 'mScreenGrid'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'mDateTxt'");
    target.mDateTxt = finder.castView(view, R.id.txt_date, "field 'mDateTxt'");
    view = finder.findRequiredView(source, R.id.listview_date, "field 'mListViewDate'");
    target.mListViewDate = finder.castView(view, R.id.listview_date, "field 'mListViewDate'");
    view = finder.findRequiredView(source, R.id.lay_city_select, "method 'onClickListener'");
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // cannot call onClickListener twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickListener(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_finish, "method 'onClickListener'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickListener(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCityName = null;
    target.mCitySelect = null;
    target.mScreenGrid = null;
    target.mDateTxt = null;
    target.mListViewDate = null;
  }
}
