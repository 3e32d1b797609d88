/*
 * Fills the four view fields of a SearchResultAdapter.AlbumHolder from an album search row, and
 * clears them again in unbind. ButterKnife calls bind when the holder's constructor runs
 * ButterKnife.bind.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$AlbumHolder$$ViewBinder<T extends SearchResultAdapter.AlbumHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each field is set in two steps. findRequiredView looks the id up in source and fails
		// with the quoted field text if the view is absent. castView then checks the view against
		// the field's type.
		view = (View) finder.findRequiredView(source, R.id.my_search_listview_item_album, "field 'headView'");
		target.headView = (ImageView) finder.castView(view, R.id.my_search_listview_item_album, "field 'headView'");

		view = (View) finder.findRequiredView(source, R.id.my_search_listview_item_title, "field 'ablumNameText'");
		target.ablumNameText = (TextView) finder.castView(view, R.id.my_search_listview_item_title, "field 'ablumNameText'");

		view = (View) finder.findRequiredView(source, R.id.my_search_listview_item_play, "field 'playNum'");
		target.playNum = (TextView) finder.castView(view, R.id.my_search_listview_item_play, "field 'playNum'");

		view = (View) finder.findRequiredView(source, R.id.my_search_listview_item_program_num, "field 'aduioNum'");
		target.aduioNum = (TextView) finder.castView(view, R.id.my_search_listview_item_program_num, "field 'aduioNum'");
	}

	@Override
	public void unbind(T target) {
		target.headView = null;

		target.ablumNameText = null;

		target.playNum = null;

		target.aduioNum = null;
	}
}
