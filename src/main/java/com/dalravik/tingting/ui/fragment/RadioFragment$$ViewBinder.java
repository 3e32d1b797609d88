/*
 * Adds to the base binder: once the base fields and the more-data listener are bound, the page
 * layout view gets a RadioFragmentClickListener for onClick. unbind clears nothing beyond the
 * base.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class RadioFragment$$ViewBinder<T extends RadioFragment> extends RadioBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_radio_llayout, "method 'onClick'");
    view.setOnClickListener(new RadioFragmentClickListener(this,target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
