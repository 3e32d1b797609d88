/*
 * Dismisses MiniPlayerView's static sharedDialog and clears the reference, then opens SetActivity.
 * The activity is started from the context of the mini player view that owns the dialog.
 */
package com.dalravik.tingting.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.ui.activity.my.SetActivity;

class MiniPlayerSettingsClickListener implements DialogInterface.OnClickListener {
    final MiniPlayerSetPlayFlagDialog owner;

    MiniPlayerSettingsClickListener(MiniPlayerSetPlayFlagDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiniPlayerView.sharedDialog.dismiss();
        MiniPlayerView.sharedDialog = null;
        Intent intent = new Intent(owner.miniPlayerView.context, SetActivity.class);
        owner.miniPlayerView.context.startActivity(intent);
    }
}
