/*
 * Marks every id returned by PrivateFmVodTask as checked in MyFavoriteVodActivity's
 * vodCheckedStates map. It then triggers a click on vodRadio, so that button's handler runs with
 * the marks already in place.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.PrivateFmVodResponse;
import com.dalravik.tingting.task.PrivateFmVodTask;

class FavoriteFmVodCallback extends PrivateFmVodTask {
	private final MyFavoriteVodActivity activity;
	
	FavoriteFmVodCallback(MyFavoriteVodActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		loadFavoriteVods((PrivateFmVodResponse) response);
	}

	protected void loadFavoriteVods(PrivateFmVodResponse myVodIds) {
		// An empty id list skips the loop but still clicks vodRadio.
		if (myVodIds.data.ids.size() > 0) {
			int size = myVodIds.data.ids.size();
			for (int i = 0; i < size; i++) {
				this.activity.vodCheckedStates.put(
						myVodIds.data.ids.get(i), true);
			}
		}
		this.activity.vodRadio.performClick();
	}
}
