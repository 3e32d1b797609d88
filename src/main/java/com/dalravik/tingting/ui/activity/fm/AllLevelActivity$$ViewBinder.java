/*
 * Binds AllLevelActivity's listView and rootView after the base binder has bound its own fields,
 * and clears both on unbind. findRequiredView fails with the given field description when a view
 * with that id is absent, and castView casts the found view to the field's type.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class AllLevelActivity$$ViewBinder<T extends AllLevelActivity> extends BaseOtherActivity$$ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.activity_level_listView, "field 'listView'");
		target.listView = finder.castView(view, R.id.activity_level_listView, "field 'listView'");
		view = finder.findRequiredView(source, R.id.activity_level_flayout, "field 'rootView'");
		target.rootView = finder.castView(view, R.id.activity_level_flayout, "field 'rootView'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		target.listView = null;
		target.rootView = null;
	}
}
