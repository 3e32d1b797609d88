/*
 * Binds the subscribe button, station name and now-playing text of a radio search row into a
 * SearchResultAdapter.RadioHolder, and unbind releases them.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$RadioHolder$$ViewBinder<T extends SearchResultAdapter.RadioHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// The id here names a subscribe button but fills favoritesView, whose background
		// SearchResultAdapter.bindRadioResult swaps by the row's is_fav flag.
		view = (View) finder.findRequiredView(source, R.id.item_search_radio_subscribe_btn, "field 'favoritesView'");
		target.favoritesView = (ImageView) finder.castView(view, R.id.item_search_radio_subscribe_btn, "field 'favoritesView'");

		view = (View) finder.findRequiredView(source, R.id.item_search_radio_left_layout_top_radio_name_text, "field 'radioNameText'");
		target.radioNameText = (TextView) finder.castView(view, R.id.item_search_radio_left_layout_top_radio_name_text, "field 'radioNameText'");

		view = (View) finder.findRequiredView(source, R.id.item_search_radio_left_layout_playing, "field 'radioPlayingText'");
		target.radioPlayingText = (TextView) finder.castView(view, R.id.item_search_radio_left_layout_playing, "field 'radioPlayingText'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields lets a discarded holder stop pointing at the row's views.
		target.favoritesView = null;

		target.radioNameText = null;

		target.radioPlayingText = null;
	}
}
