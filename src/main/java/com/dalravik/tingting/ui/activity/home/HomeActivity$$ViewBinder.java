/*
 * Fills the view fields HomeActivity works with and attaches its search click listeners;
 * handleCreate dereferences mRadioGroup and mHomeViewPager, so bind must have run before it, and
 * unbind drops those fields again.
 */
package com.dalravik.tingting.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * Binds the bottom tab group and the pager, and sends clicks on the search bar text and button to
 * gotoSearchPager.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.bottom_bar_tab, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.bottom_bar_tab, "field 'mRadioGroup'");
        view = finder.findRequiredView(source, R.id.home_viewpager, "field 'mHomeViewPager'");
        target.mHomeViewPager = finder.castView(view, R.id.home_viewpager, "field 'mHomeViewPager'");
        view = finder.findRequiredView(source, R.id.search_titlebar_text, "method 'gotoSearchPager'");
        view.setOnClickListener(new HomeSearchClickListener(this, target));
        view = finder.findRequiredView(source, R.id.select_titlebar_search_btn, "method 'gotoSearchPager'");
        view.setOnClickListener(new HomeSearchTapListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.mRadioGroup = null;
        target.mHomeViewPager = null;
    }
}
