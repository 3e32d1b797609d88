/*
 * When the screen turns off while audio is playing, it disables the keyguard on API levels below
 * 11. If the lock option in AppPrefs is on, it also sends message 1, which HomeMessageHandler
 * answers by starting LockScreenActivity.
 */
package com.dalravik.tingting.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dalravik.tingting.account.AppPrefs;

class ScreenOffReceiver extends BroadcastReceiver {
    final HomeActivity homeActivity;

    ScreenOffReceiver(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (homeActivity.mAudioController.isPlaying() && action.equals(Intent.ACTION_SCREEN_OFF)) {
            Log.i("lockServiceTH", "SCREEN_OFF");
            // Build.VERSION.SDK is a string, so it is parsed before the comparison.
            if (Integer.parseInt(Build.VERSION.SDK) < 11)
                homeActivity.disableKeyguard();

            if (AppPrefs.isLock()) {
                homeActivity.handler.sendEmptyMessage(1);
            }
        }
    }
}
