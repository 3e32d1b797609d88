/*
 * Connects the four view fields of a BlogFragment to views in its layout by id, with the finder
 * failing if any required view is missing. unbind sets the same four fields back to null, so the
 * fragment keeps no view references once its view is released.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class BlogFragment$$ViewBinder<T extends BlogFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.home_listview, "field 'listView'");
		target.listView = finder.castView(view, R.id.home_listview, "field 'listView'");
		view = finder.findRequiredView(source, R.id.home_tip_layout, "field 'loadingView'");
		target.loadingView = finder.castView(view, R.id.home_tip_layout, "field 'loadingView'");
		view = finder.findRequiredView(source, R.id.home_no_net_layout, "field 'noNetView'");
		target.noNetView = finder.castView(view, R.id.home_no_net_layout, "field 'noNetView'");
		view = finder.findRequiredView(source, R.id.no_net_image, "field 'no_net_image'");
		target.no_net_image = finder.castView(view, R.id.no_net_image, "field 'no_net_image'");
	}

	/**
	 * Any fragment code that runs after this must null-check these fields, as onMessage does for
	 * message 120.
	 */
	@Override public void unbind(T target) {
		target.listView = null;
		target.loadingView = null;
		target.noNetView = null;
		target.no_net_image = null;
	}
}
