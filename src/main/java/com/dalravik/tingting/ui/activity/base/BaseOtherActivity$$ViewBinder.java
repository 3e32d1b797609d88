package com.dalravik.tingting.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * Binds the title bar views and routes their clicks to the activity, whose customOnClick
 * dispatches them by id. Subclass binders call this first.
 */
public class BaseOtherActivity$$ViewBinder<T extends BaseOtherActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_left1, "field 'leftView1'");
		target.leftView1 = finder.castView(view, R.id.title_left1, "field 'leftView1'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_left2, "field 'leftView2'");
		target.leftView2 = finder.castView(view, R.id.title_left2, "field 'leftView2'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_content, "field 'centerView'");
		target.centerView = finder.castView(view, R.id.title_content, "field 'centerView'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_right1, "field 'rightView1'");
		target.rightView1 = finder.castView(view, R.id.title_right1, "field 'rightView1'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_right2, "field 'rightView3'");
		target.rightView3 = finder.castView(view, R.id.title_right2, "field 'rightView3'");
		view.setOnClickListener(target);
	}

	@Override
	public void unbind(T target) {
		target.leftView1 = null;
		target.leftView2 = null;
		target.centerView = null;
		target.rightView1 = null;
		target.rightView3 = null;
	}
}
