/*
 * Resolves the five views of a subscribe search row into a SearchResultAdapter.SubscribeHolder:
 * the subscribe button, cover image, title, episode count and update time. bind runs once for each
 * new holder, when its constructor calls ButterKnife.bind. Later reuse of the row goes through the
 * holder stored in the view's tag, not through this class. unbind nulls the fields again.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class SearchResultAdapter$SubscribeHolder$$ViewBinder<T extends SearchResultAdapter.SubscribeHolder> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// The lookups run in declaration order. A missing id stops bind at that field with an
		// error naming it, and the fields assigned before it stay set.
		view = (View) finder.findRequiredView(source, R.id.item_search_subscribe_subscribe_btn, "field 'subscribeView'");
		target.subscribeView = (ImageView) finder.castView(view, R.id.item_search_subscribe_subscribe_btn, "field 'subscribeView'");

		view = (View) finder.findRequiredView(source, R.id.item_search_subscribe_left_layout_left_imageview, "field 'ablumView'");
		target.ablumView = (ImageView) finder.castView(view, R.id.item_search_subscribe_left_layout_left_imageview, "field 'ablumView'");

		view = (View) finder.findRequiredView(source, R.id.item_search_subscribe_left_layout_top_album_name_text, "field 'ablumNameText'");
		target.ablumNameText = (TextView) finder.castView(view, R.id.item_search_subscribe_left_layout_top_album_name_text, "field 'ablumNameText'");

		view = (View) finder.findRequiredView(source, R.id.item_search_subscribe_left_layout_vod_num, "field 'ablumVodNumberText'");
		target.ablumVodNumberText = (TextView) finder.castView(view, R.id.item_search_subscribe_left_layout_vod_num, "field 'ablumVodNumberText'");

		view = (View) finder.findRequiredView(source, R.id.item_search_subscribe_left_layout_updatetime, "field 'ablumPlayUpdateTimeText'");
		target.ablumPlayUpdateTimeText = (TextView) finder.castView(view, R.id.item_search_subscribe_left_layout_updatetime, "field 'ablumPlayUpdateTimeText'");
	}

	@Override
	public void unbind(T target) {
		// Every field assigned in bind is cleared here, in the same order.
		target.subscribeView = null;

		target.ablumView = null;

		target.ablumNameText = null;

		target.ablumVodNumberText = null;

		target.ablumPlayUpdateTimeText = null;
	}
}
