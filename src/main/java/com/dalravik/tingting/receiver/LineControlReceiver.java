/*
 * Turns headset media-button presses into main-thread messages. On key release it posts message
 * 100 carrying the key code and how long the key was held, then aborts the ordered broadcast so
 * lower-priority receivers do not get it.
 */
package com.dalravik.tingting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

/**
 * 用于线控监听。
 */
public class LineControlReceiver extends BroadcastReceiver {
    /**
     * Created with each receiver instance and bound to the main looper, so MediaKeyHandler
     * processes the message on the main thread.
     */
    private Handler handler = new MediaKeyHandler(this, Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }

            // True on ACTION_UP, so each press produces exactly one message, on release.
            boolean keyUp = event.getAction() == KeyEvent.ACTION_UP;
            if (keyUp) {
                int keyCode = event.getKeyCode();
                // This is a duration, not a timestamp: a key pressed at 1000 ms and released at
                // 1600 ms gives 600, which is stored under "event_time".
                long pressTime = event.getEventTime() - event.getDownTime();
                Message msg = Message.obtain();
                msg.what = 100;
                Bundle data = new Bundle();
                data.putInt("key_code", keyCode);
                data.putLong("event_time", pressTime);
                msg.setData(data);
                handler.sendMessage(msg);
                abortBroadcast();
            }
        }
    }
}
