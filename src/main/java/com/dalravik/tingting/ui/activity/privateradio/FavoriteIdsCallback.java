/*
 * Takes the ids returned by MyPrivateRadioVodIdTask and sets each one true in
 * MyFavoriteVodActivity's shared vodCheckedStates map. It then calls vodRadio.performClick(), so
 * that button's handler sees the marks. An empty list goes straight to the click.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.MyPrivateRadioVodIdResponse;
import com.dalravik.tingting.task.MyPrivateRadioVodIdTask;

class FavoriteIdsCallback extends MyPrivateRadioVodIdTask {
	private final MyFavoriteVodActivity activity;
	
	 FavoriteIdsCallback(MyFavoriteVodActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object response) {
		loadFavoriteIds((MyPrivateRadioVodIdResponse) response);
	};

	protected void loadFavoriteIds(MyPrivateRadioVodIdResponse favoriteVodIds) {
		if (favoriteVodIds.data.ids.size() > 0) {
			int size = favoriteVodIds.data.ids.size();
			for (int i = 0; i < size; i++) {
				this.activity.vodCheckedStates.put(
						favoriteVodIds.data.ids.get(i), true);
			}
		}
		
		this.activity.vodRadio.performClick();
	}
}
