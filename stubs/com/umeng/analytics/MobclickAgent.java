/* Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry serves: nothing is
 * sent anywhere; events, sessions and page views are only written to the Android log. */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Local analytics agent: logs each event and measures page and session times on this device only.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /** Start times (elapsed realtime, ms) of the pages currently shown, by page name. */
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

    /** Start times (elapsed realtime, ms) of the resumed screens, by class name. */
    private static final Map<String, Long> sessionStarts = new HashMap<String, Long>();

    private MobclickAgent() {
    }

    /** Records a plain event. */
    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    /** Records an event with a label. */
    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " label=" + label);
    }

    /** Records an event with a number. */
    public static void onEvent(Context context, String eventId, int value) {
        Log.d(TAG, "event " + eventId + " value=" + value);
    }

    /** Records an event that lasted the given time. */
    public static void onEventDuration(Context context, String eventId, long duration) {
        Log.d(TAG, "event " + eventId + " duration=" + duration);
    }

    /** Records a labelled event that lasted the given time. */
    public static void onEventDuration(Context context, String eventId, String label, long duration) {
        Log.d(TAG, "event " + eventId + " label=" + label + " duration=" + duration);
    }

    /** Marks the start of a screen session. */
    public static void onResume(Context context) {
        synchronized (sessionStarts) {
            sessionStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        }
    }

    /** Marks the end of a screen session and logs its length. */
    public static void onPause(Context context) {
        // As the SDK does, a call without a context is logged and dropped
        if (context == null) {
            Log.w(TAG, "onPause without a context");
            return;
        }
        String name = context.getClass().getName();
        Long start;
        synchronized (sessionStarts) {
            start = sessionStarts.remove(name);
        }
        if (start != null) {
            Log.d(TAG, "session " + name + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    /** Marks the start of a page view. */
    public static void onPageStart(String pageName) {
        synchronized (pageStarts) {
            pageStarts.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    /** Marks the end of a page view and logs its length. */
    public static void onPageEnd(String pageName) {
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(pageName);
        }
        if (start != null) {
            Log.d(TAG, "page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
