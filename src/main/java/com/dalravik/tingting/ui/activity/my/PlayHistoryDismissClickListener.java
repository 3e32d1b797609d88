/*
 * Dialog button listener for PlayHistoryActivity whose onClick holds no statements, so pressing it
 * adds no action.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class PlayHistoryDismissClickListener implements DialogInterface.OnClickListener {
    final PlayHistoryActivity activity;

    PlayHistoryDismissClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
