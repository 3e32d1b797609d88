package com.dalravik.tingting.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns connectivity broadcasts into the network codes of HomeMessageHandler: 257 Wi-Fi
 * connected, 258 Wi-Fi disconnected, 259 mobile connected, 260 mobile disconnected (mobile only
 * while there is no Wi-Fi). Only changes against the last known state are sent, so the sticky
 * broadcast delivered on registration sends nothing.
 */
class HomeNetworkReceiver extends BroadcastReceiver {
    final HomeActivity homeActivity;

    private boolean wifiConnected;
    private boolean mobileConnected;

    HomeNetworkReceiver(HomeActivity activity) {
        this.homeActivity = activity;
        wifiConnected = isConnected(activity, ConnectivityManager.TYPE_WIFI);
        mobileConnected = isConnected(activity, ConnectivityManager.TYPE_MOBILE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean wifi = isConnected(context, ConnectivityManager.TYPE_WIFI);
        boolean mobile = isConnected(context, ConnectivityManager.TYPE_MOBILE);
        if (wifi != wifiConnected) {
            wifiConnected = wifi;
            homeActivity.handler.sendEmptyMessage(wifi ? 257 : 258);
        }
        if (mobile != mobileConnected) {
            mobileConnected = mobile;
            // Mobile data counts only without Wi-Fi: its loss as Wi-Fi takes over pauses nothing.
            if (!wifi) {
                homeActivity.handler.sendEmptyMessage(mobile ? 259 : 260);
            }
        }
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null && info.isConnected();
    }
}
