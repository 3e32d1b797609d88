package com.dalravik.tingting.play;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class LibVersionUtil {

    /** Android 2.2 (API 8) or later */
    public static boolean isFroyoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /** Android 4.1 (API 16) or later */
    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** Android 4.4 (API 19) or later */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
