/*
 * Marks playback as stopped on the PlayerState singleton whenever the dialog it is attached to is
 * dismissed, whatever the cause of dismissal.
 */
package com.dalravik.tingting.task;

import android.content.DialogInterface;

import com.dalravik.tingting.account.PlayerState;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final BaseTask owner;

    DialogDismissListener(BaseTask task) {
        owner = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PlayerState.getInstance().setPlaying(false);
    }
}
