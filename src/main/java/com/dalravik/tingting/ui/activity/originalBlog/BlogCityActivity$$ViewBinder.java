package com.dalravik.tingting.ui.activity.originalBlog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BlogCityActivity$$ViewBinder<T extends BlogCityActivity> extends BaseOtherActivity$$ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		super.bind(finder, target, source);
		target.listView=(PullToRefreshListView) finder.castView((View)finder.findRequiredView(source, R.id.list_native_receiver, "field 'listView'"), R.id.list_native_receiver, "field 'listView'");
		target.rootView=(FrameLayout)finder.castView((View)finder.findRequiredView(source,R.id.activity_nativereceiver_root, "field 'rootView'"), R.id.activity_nativereceiver_root, "field 'rootView'");
		target.noData=(TextView)finder.castView((View)finder.findRequiredView(source,R.id.activity_radio_central_no_data, "field 'noData'"), R.id.activity_radio_central_no_data, "field 'noData'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.listView=null;
		target.rootView=null;
		target.noData=null;
	}
}
