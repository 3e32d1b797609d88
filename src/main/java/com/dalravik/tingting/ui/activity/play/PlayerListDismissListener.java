/*
 * Frees the blurred background bitmap when the list dialog is dismissed.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.DialogInterface;

class PlayerListDismissListener implements DialogInterface.OnDismissListener{
    final PlayerListWindow window;

    PlayerListDismissListener(PlayerListWindow window) {
        this.window = window;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (window.blurBitmap != null) {
            window.blurBitmap.recycle();
            // The field is cleared after recycling, so later readers such as
            // PlayerListBitmapRunnable see null instead of a recycled bitmap.
            window.blurBitmap = null;
        }
    }
}
