/*
 * Starts live playback when any dialog button is pressed. It passes the position captured at
 * construction to toPlayLive and never checks which button was used.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.DialogInterface;

import com.dalravik.tingting.play.operator.PlayOperationHelper;

class LivePlayDialogClickListener implements DialogInterface.OnClickListener {
    final LiveBaseAdapter adapter;
    final int position;

    LivePlayDialogClickListener(LiveBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayOperationHelper.toPlayLive(position);
    }
}
