/*
 * Runs two steps on MyFavoriteActivity with the captured list: splitIdsIntoPages first, then
 * loadFmPage, so loading starts only after the split is done.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.List;

class FavoriteListRefreshRunnable implements Runnable {
    final MyFavoriteActivity favoriteActivity;
    final List items;
    
    FavoriteListRefreshRunnable(MyFavoriteActivity activity, List items) {
        this.favoriteActivity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        this.favoriteActivity.splitIdsIntoPages(this.items);
        this.favoriteActivity.loadFmPage();
    }
}
