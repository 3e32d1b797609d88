/*
 * Binds LiveOtherFragment's tab buttons, screening views and layouts through ButterKnife's Finder,
 * and routes clicks on four of those views to the fragment's single onClickListener. bind must run
 * before the fragment touches these fields, and unbind clears them again. Both call the
 * LiveMenuFragment binder first, so inherited fields are bound and cleared along with these.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;

public class LiveOtherFragment$$ViewBinder<T extends LiveOtherFragment> extends LiveMenuFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields the fragment inherits, such as the list and top
    // layout, are set before this class's views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id surfaces at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.btn_area_txt, "field 'mAreaBtn' and method 'onClickListener'");
    target.mAreaBtn = finder.castView(view, R.id.btn_area_txt, "field 'mAreaBtn'");
    // Every click listener here forwards to the same onClickListener, which tells the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_txt, "field 'mAllBtn' and method 'onClickListener'");
    target.mAllBtn = finder.castView(view, R.id.btn_all_txt, "field 'mAllBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mScreenBtn = finder.castView(finder.findRequiredView(source, R.id.btn_screen_txt, "field 'mScreenBtn'"), R.id.btn_screen_txt, "field 'mScreenBtn'");
    target.mScreenBtnIc = finder.castView(finder.findRequiredView(source, R.id.btn_screen_txt_icon, "field 'mScreenBtnIc'"), R.id.btn_screen_txt_icon, "field 'mScreenBtnIc'");
    target.mScreenWeek = finder.castView(finder.findRequiredView(source, R.id.btn_screen_week_txt, "field 'mScreenWeek'"), R.id.btn_screen_week_txt, "field 'mScreenWeek'");
    view = finder.findRequiredView(source, R.id.screen_layout, "field 'mScreenLayout' and method 'onClickListener'");
    target.mScreenLayout = finder.castView(view, R.id.screen_layout, "field 'mScreenLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mShaiXuanLayout = finder.castView(finder.findRequiredView(source, R.id.shaixuan_layout, "field 'mShaiXuanLayout'"), R.id.shaixuan_layout, "field 'mShaiXuanLayout'");
    target.mTopSelectLayout = finder.castView(finder.findRequiredView(source, R.id.top_select_layout, "field 'mTopSelectLayout'"), R.id.top_select_layout, "field 'mTopSelectLayout'");
    // The no-network layout gets only a click handler and no field, because the fragment never
    // stores a reference to it.
    view = finder.findRequiredView(source, R.id.home_no_net_layout, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields after unbinding lets the fragment's null checks skip views that are no
    // longer attached.
    super.unbind(target);

    target.mAreaBtn = null;
    target.mAllBtn = null;
    target.mScreenBtn = null;
    target.mScreenBtnIc = null;
    target.mScreenWeek = null;
    target.mScreenLayout = null;
    target.mShaiXuanLayout = null;
    target.mTopSelectLayout = null;
  }
}
