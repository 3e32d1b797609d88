/*
 * Handles a dialog button click with an empty body, so choosing that button changes no data.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.DialogInterface;

class SubscribeAlbumDialogCancelListener implements DialogInterface.OnClickListener {
    final SubscribeAlubmAdapter adapter;

    SubscribeAlbumDialogCancelListener(SubscribeAlubmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
