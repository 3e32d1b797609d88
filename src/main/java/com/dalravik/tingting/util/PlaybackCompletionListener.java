/*
 * When a MediaPlayer finishes, calls IntentExtras.onPlaybackComplete first, then posts an empty
 * message with a fixed code to the given Handler.
 */
package com.dalravik.tingting.util;

import android.media.MediaPlayer;
import android.os.Handler;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final Handler handler;

    PlaybackCompletionListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        IntentExtras.onPlaybackComplete();
        handler.sendEmptyMessage(1052930);
    }
}
