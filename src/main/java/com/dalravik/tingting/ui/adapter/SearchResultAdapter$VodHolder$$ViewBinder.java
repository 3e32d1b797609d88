/*
 * Binds the add button, title, album name, play count and duration views of a vod row into a
 * SearchResultAdapter.VodHolder, and nulls them in unbind. The ids come from item_myfavoritevod,
 * which bindVodResult inflates for vod search results.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$VodHolder$$ViewBinder<T extends SearchResultAdapter.VodHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// addBtn is the view whose background and click listener bindVodResult sets from the flag
		// chosen by listMode.
		view = (View) finder.findRequiredView(source, R.id.my_favorite_item_fav_btn, "field 'addBtn'");
		target.addBtn = (ImageView) finder.castView(view, R.id.my_favorite_item_fav_btn, "field 'addBtn'");

		view = (View) finder.findRequiredView(source, R.id.my_favorite_item_title, "field 'titleText'");
		target.titleText = (TextView) finder.castView(view, R.id.my_favorite_item_title, "field 'titleText'");

		view = (View) finder.findRequiredView(source, R.id.my_favorite_item_forword, "field 'ablumName'");
		target.ablumName = (TextView) finder.castView(view, R.id.my_favorite_item_forword, "field 'ablumName'");

		view = (View) finder.findRequiredView(source, R.id.my_favorite_item_play_count, "field 'playCount'");
		target.playCount = (TextView) finder.castView(view, R.id.my_favorite_item_play_count, "field 'playCount'");

		view = (View) finder.findRequiredView(source, R.id.my_favorite_item_play_time, "field 'playTime'");
		target.playTime = (TextView) finder.castView(view, R.id.my_favorite_item_play_time, "field 'playTime'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field keeps an unbound holder from holding the row's views.
		target.addBtn = null;

		target.titleText = null;

		target.ablumName = null;

		target.playCount = null;

		target.playTime = null;
	}
}
