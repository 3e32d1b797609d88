/*
 * Positive button of the delete confirmation dialog. It deletes the row at position from whichever
 * tab is showing: a favorite radio through FavoriteHelper, or a history entry through the local
 * database. It holds the popup so it can read the current tab and the favorite list.
 */
package com.dalravik.tingting.miniplayer;

import android.content.DialogInterface;

import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final MiniPlayerPopup popup;
	final int position;
	
	DeleteConfirmListener(final MiniPlayerPopup popup, final int position) {
		this.popup = popup;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A favorite is cancelled through FavoriteHelper using popup.handler, whose CANCEL_FAVORITE_SUCCESS message
		// runs removeFavorite. History deletes run on a worker thread.
		popup.showLoadingDialog();
		if(popup.showingFavorites) {
			// The item names the radio by its fm id and uses the row position as its sort order.
			FavoriteItem item = new FavoriteItem();
			item.setId(popup.favoriteItems.get(position).getFmId());
			item.setSortOrder(position);
			item.setFavorite(true);
			item.setType(FavoriteType.FAVORITETYPE_FM);
			FavoriteHelper.toggleFavoriteAsync(popup.context, item, popup.handler, true);
		}
		else
			new Thread(popup.new HistoryDeleteRunnable()).start();
	}
}
