/*
 * Binds the left and right text views of the shared item_search_normal row into a
 * SearchResultAdapter.ViewHolder; unbind clears both. The adapter uses this holder for hot words,
 * history entries, plain text and keyword results.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = (View) finder.findRequiredView(source, R.id.select_item_left_value, "field 'leftText'");
		target.leftText = (TextView) finder.castView(view, R.id.select_item_left_value, "field 'leftText'");

		view = (View) finder.findRequiredView(source, R.id.select_item_right_type, "field 'rightText'");
		target.rightText = (TextView) finder.castView(view, R.id.select_item_right_type, "field 'rightText'");
	}

	@Override
	public void unbind(T target) {
		// Nulling both fields releases the row's views from the holder.
		target.leftText = null;

		target.rightText = null;
	}
}
