/*
 * Keeps one call-state listener in a static field. Each non-outgoing broadcast unregisters the
 * previous listener and registers a new one tied to the current audio controller. An outgoing-call
 * broadcast only pauses playback, and only when the controller exists and is playing.
 */
package com.dalravik.tingting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.play.AudioServiceController;

/**
 * Pauses playback on an outgoing call; for other broadcasts it registers a
 * listener for call state changes.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

	private static final String TAG = "TTFM/PhoneStateReceiver";

	/**
	 * Static so it outlives this receiver instance, which lets a later broadcast, handled by any
	 * instance, unregister it.
	 */
	private static PhoneCallStateListener sListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		AudioServiceController controller = AudioServiceController.getInstance();
		if( Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction()) ) {
            //如果是去电
        	LogUtil.warn(TAG+"ACTION_NEW_OUTGOING_CALL");
            if( controller != null && controller.isPlaying()) {
                controller.pause();
            }
        } else {
            // Each non-outgoing broadcast replaces the previous listener for call-state changes.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (sListener != null) {
                    // LISTEN_NONE detaches the old listener; without it, each broadcast would
                    // leave another listener active.
                    tm.listen(sListener, PhoneStateListener.LISTEN_NONE);
                }
                sListener = new PhoneCallStateListener(this,controller);
                tm.listen(sListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
	}
}
