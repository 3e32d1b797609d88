/*
 * Dismisses the dialog held in MiniPlayerView's static sharedDialog and clears that reference, so
 * a later dialog starts from null.
 */
package com.dalravik.tingting.view;

import android.content.DialogInterface;

class MiniPlayerDismissClickListener implements DialogInterface.OnClickListener {
    final MiniPlayerSetPlayFlagDialog owner;

    MiniPlayerDismissClickListener(MiniPlayerSetPlayFlagDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiniPlayerView.sharedDialog.dismiss();
        MiniPlayerView.sharedDialog = null;
    }
}
