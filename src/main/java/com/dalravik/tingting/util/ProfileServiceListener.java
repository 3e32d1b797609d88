/*
 * Receives the A2DP profile proxy and hands each device it reports as connected to
 * owner.connectDevice with the callback it was built with. Each device therefore gets its own
 * DeviceConnection.
 */
package com.dalravik.tingting.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.device.bluetooth.ConnectionCallback;

import java.util.List;

class ProfileServiceListener implements BluetoothProfile.ServiceListener {

	final BluetoothConnector owner;
	final ConnectionCallback callback;

	ProfileServiceListener(BluetoothConnector owner, ConnectionCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onServiceDisconnected(int profile) {
	}

	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		List<BluetoothDevice> devices = proxy.getConnectedDevices();
		// With no connected devices the listener only logs, so the callback is never called.
		if( devices != null && devices.size()>0 ){
			for (BluetoothDevice device : devices) {
				owner.connectDevice(callback, device);
				LogUtil.d("device name:"+device.getName());
			}
		}else{
			LogUtil.d("Devices is null");
		}
	}
}
