/*
 * Shows a single dialog that asks the user to change the play setting, with cancel and settings
 * buttons.
 */
package com.dalravik.tingting.view;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;

class MiniPlayerSetPlayFlagDialog implements Runnable {

    final MiniPlayerView miniPlayerView;

    MiniPlayerSetPlayFlagDialog(MiniPlayerView miniPlayerView) {
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void run() {

        // sharedDialog is static, so it is shared by every MiniPlayerView. A new dialog is built
        // only when there is none or the last one is no longer showing, so repeated posts do not
        // stack dialogs.
        if (MiniPlayerView.sharedDialog == null || !MiniPlayerView.sharedDialog.isShowing()) {
            MiniPlayerView.sharedDialog = new CommonDialog.Builder(miniPlayerView.context)
                    .setMessage(miniPlayerView.getResources().getString(R.string.set_play_flag))
                    .setNegativeButton(miniPlayerView.getResources().getString(R.string.cancel), new MiniPlayerDismissClickListener(this))
                    .setPositiveButton(miniPlayerView.getResources().getString(R.string.lable_mobile_set), new MiniPlayerSettingsClickListener(this)).create();
            MiniPlayerView.sharedDialog.show();
        }
    }
}
