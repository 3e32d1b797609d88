/*
 * Connects the three views that BlogCityActivity uses to their layout ids. bind runs the base
 * binder first and then looks up each view. unbind clears the same fields after the base unbind.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class BlogCityActivity$$ViewBinder<T extends BlogCityActivity> extends BaseOtherActivity$$ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		super.bind(finder, target, source);
		// findRequiredView fails if the id is missing, and the quoted field name goes into that
		// error message.
		target.listView=finder.castView(finder.findRequiredView(source, R.id.list_native_receiver, "field 'listView'"), R.id.list_native_receiver, "field 'listView'");
		target.rootView=finder.castView(finder.findRequiredView(source,R.id.activity_nativereceiver_root, "field 'rootView'"), R.id.activity_nativereceiver_root, "field 'rootView'");
		target.noData=finder.castView(finder.findRequiredView(source,R.id.activity_radio_central_no_data, "field 'noData'"), R.id.activity_radio_central_no_data, "field 'noData'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.listView=null;
		target.rootView=null;
		target.noData=null;
	}
}
