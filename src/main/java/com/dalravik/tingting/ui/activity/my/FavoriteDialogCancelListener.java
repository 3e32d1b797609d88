/*
 * Dialog button handler with an empty body, so pressing it changes no state in MyFavoriteActivity.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class FavoriteDialogCancelListener implements DialogInterface.OnClickListener {
    final MyFavoriteActivity favoriteActivity;
    
    FavoriteDialogCancelListener(MyFavoriteActivity activity) {
        this.favoriteActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
