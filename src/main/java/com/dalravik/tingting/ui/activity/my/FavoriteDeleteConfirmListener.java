/*
 * Confirm button of a delete dialog: asks the activity's favoriteLoader to cancel favorites of its
 * current favoriteType, passing that type's getValue().
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class FavoriteDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyFavoriteActivity favoriteActivity;
    
    FavoriteDeleteConfirmListener(MyFavoriteActivity activity) {
        this.favoriteActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.favoriteActivity.favoriteLoader.cancelFavorite(this.favoriteActivity.favoriteType.getValue());
    }
}
