/*
 * Sets MyFavoriteActivity.clickEnabled to true each time it runs; it holds no other state.
 */
package com.dalravik.tingting.ui.activity.my;

class FavoriteFlagRunnable implements Runnable {
    final MyFavoriteActivity favoriteActivity;
    
    FavoriteFlagRunnable(MyFavoriteActivity activity) {
        this.favoriteActivity = activity;
    }

    @Override
    public void run() {
        this.favoriteActivity.clickEnabled = true;
    }
}
