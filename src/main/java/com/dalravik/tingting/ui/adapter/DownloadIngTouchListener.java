/*
 * Deletes an in-progress download on a touch rather than a click, passing code 2, the "deleteAId"
 * tag and the row position to the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

class DownloadIngTouchListener implements View.OnTouchListener {
    final DownloadIngAudioAdapter adapter;
    final int position;

    DownloadIngTouchListener(DownloadIngAudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Deletion fires on touch down; the event is always consumed
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.listener.listenerMethod(2, "deleteAId", position);
                break;
        }
        // Because true is returned, the view's own touch handling never runs, so any click
        // listener set on it is not reached.
        return true;
    }
}
