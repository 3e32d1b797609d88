/*
 * Dialog button listener that asks PlayHistoryActivity's historyLoader to clear the play history.
 * It sends no message and touches no view itself.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class PlayHistoryClearClickListener implements DialogInterface.OnClickListener {
    final PlayHistoryActivity activity;

    PlayHistoryClearClickListener(PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.historyLoader.clearHistory();
    }
}
