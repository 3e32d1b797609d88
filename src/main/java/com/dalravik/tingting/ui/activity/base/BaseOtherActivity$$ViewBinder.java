/*
 * Fills the five title bar fields of a BaseOtherActivity from the layout by id and sets the
 * activity as the click listener of each view; unbind sets the same fields back to null. Each view
 * is looked up with findRequiredView, so a layout that lacks any of the five ids fails at bind
 * time rather than later.
 */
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
		view = finder.findRequiredView(source, R.id.title_left1, "field 'leftImageView'");
		target.leftImageView = finder.castView(view, R.id.title_left1, "field 'leftImageView'");
		// The activity itself is the OnClickListener, so BaseOtherActivity must implement
		// View.OnClickListener; the quoted text names the field in ButterKnife's error messages.
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_left2, "field 'leftTextView'");
		target.leftTextView = finder.castView(view, R.id.title_left2, "field 'leftTextView'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_content, "field 'centerView'");
		target.centerView = finder.castView(view, R.id.title_content, "field 'centerView'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_right1, "field 'rightImageView'");
		target.rightImageView = finder.castView(view, R.id.title_right1, "field 'rightImageView'");
		view.setOnClickListener(target);
		view = finder.findRequiredView(source, R.id.title_right2, "field 'rightTextView'");
		target.rightTextView = finder.castView(view, R.id.title_right2, "field 'rightTextView'");
		view.setOnClickListener(target);
	}

	@Override
	public void unbind(T target) {
		// After unbind, title bar setters such as setCenterViewContent throw NullPointerException.
		target.leftImageView = null;
		target.leftTextView = null;
		target.centerView = null;
		target.rightImageView = null;
		target.rightTextView = null;
	}
}
