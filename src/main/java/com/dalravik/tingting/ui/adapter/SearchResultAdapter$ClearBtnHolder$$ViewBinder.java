/*
 * Looks up the clear-history button layout in a row and stores it in a
 * SearchResultAdapter.ClearBtnHolder, whose constructor triggers bind through ButterKnife; unbind
 * sets the field back to null.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$ClearBtnHolder$$ViewBinder<T extends SearchResultAdapter.ClearBtnHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = (View) finder.findRequiredView(source, R.id.search_history_clear_layout_btn, "field 'clearBtnText'");
		target.clearBtnText = (RelativeLayout) finder.castView(view, R.id.search_history_clear_layout_btn, "field 'clearBtnText'");
	}

	@Override
	public void unbind(T target) {
		target.clearBtnText = null;
	}
}
