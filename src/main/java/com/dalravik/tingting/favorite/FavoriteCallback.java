/*
 * Callbacks for favorite add and cancel outcomes; only the success methods receive the item.
 */
package com.dalravik.tingting.favorite;

public interface FavoriteCallback {
	void favoriteSuccess(FavoriteItem item);
	void favoriteFail();
	void cancelFavorite(FavoriteItem item);
	void cancelFavoriteFail();
}
