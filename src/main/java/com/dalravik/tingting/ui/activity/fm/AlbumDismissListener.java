/*
 * Holds an AlbumBaseActivity and handles a popup's dismissal with an empty callback, so dismissing
 * changes nothing.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.widget.PopupWindow;

class AlbumDismissListener implements PopupWindow.OnDismissListener {
    final AlbumBaseActivity activity;
    AlbumDismissListener(AlbumBaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDismiss() {

    }
}
