/*
 * Mirrors system Bluetooth connection-state broadcasts into the BluetoothConnector singleton. A
 * disconnect clears the connector's device and connected flag and notifies listeners. A connect
 * stores the device, starts a connection with this receiver as the callback and opens the home
 * screen. The callback methods hand the outcome back to the connector.
 */
package com.dalravik.tingting.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.BluetoothConnector;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.device.bluetooth.ConnectionCallback;

/**
 * 系统蓝牙接收广播
 */
public class BluetoothChangeReceiver extends BroadcastReceiver implements ConnectionCallback {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // -1 marks a missing extra; it matches neither state, so such a broadcast only reaches
            // the final log line.
            int connectState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
            if (BluetoothAdapter.STATE_DISCONNECTED == connectState) {
                BluetoothConnector.getInstance().setDevice(null);
                BluetoothConnector.getInstance().connected = false;
                BluetoothConnector.getInstance().notifyDisconnected();
                LogUtil.debug("-----断开");
            } else if (BluetoothAdapter.STATE_CONNECTED == connectState) {
                //连接上了蓝牙设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothConnector.getInstance().setDevice(device);
                // The result arrives later through onDeviceConnected or onConnectFailed on this
                // instance.
                BluetoothConnector.getInstance().connect(this);

                LogUtil.debug("-----连接上了---" + device.getName());
                startHomeActivity(TTApplication.getAppContext());
            }
        }
        LogUtil.debug("-----执行蓝牙操作了 = " + action);
    }

    private void startHomeActivity(Context mContext) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        BluetoothConnector.getInstance().onDeviceConnected(device);
        // The connector records the device before listeners are notified, so they see the updated
        // state.
        BluetoothConnector.getInstance().notifyConnected();
    }

    @Override
    public void onConnectFailed(BluetoothDevice device) {
        BluetoothConnector.getInstance().onConnectFailed(device);
    }
}
