/*
 * Keeps one shared Bluetooth connection state for the app and drives connection attempts. connect
 * resets the retry count, stores the callback and tries either the device given to setDevice or,
 * when none is set, each device that the A2DP profile reports as connected; ProfileServiceListener
 * passes those devices back into connectDevice. Each attempt puts a DeviceConnection in
 * connections under the device address. onDeviceConnected picks the matching entry as the current
 * connection, and onConnectFailed starts a new attempt while retries remain. notifyConnected and
 * notifyDisconnected forward to the play-state listener when one is set.
 */
package com.dalravik.tingting.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.listener.OnPlayStateListener;
import com.device.bluetooth.ConnectionCallback;
import com.device.bluetooth.DeviceConnection;

import java.util.HashMap;
import java.util.Map;

public class BluetoothConnector {
	
	private static BluetoothConnector instance = null;
	private BluetoothAdapter bluetoothAdapter;
	public DeviceConnection connection;
	public boolean connected = false;

	public Map<String, DeviceConnection> connections = new HashMap<String, DeviceConnection>();
	
	private ConnectionCallback callback;
	private BluetoothDevice device;
	private OnPlayStateListener stateListener;
	private final int maxRetries = 5;
	private int retryCount = 0;

	private BluetoothConnector() {
	};

	/**
	 * Creates the single instance on the first call and returns that same object afterwards.
	 */
	public static BluetoothConnector getInstance() {

		if (instance == null) {
			instance = new BluetoothConnector();
		}
		return instance;
	}

	public BluetoothAdapter getAdapter() {
		if (bluetoothAdapter == null) {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		// enable() only starts turning Bluetooth on, so the adapter returned may not be on yet.
		if (!bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}
		return bluetoothAdapter;
	}
	
	public void setDevice(BluetoothDevice device){
		this.device = device;
	}
	
	public void connect(ConnectionCallback callback){
		retryCount = 0;
		this.callback = callback;
		retryConnect();
	}
	
	/**
	 * Connects on behalf of a screen that is itself the ConnectionCallback.
	 */
	public void requestConnection(Activity activity){
		// The activity must implement ConnectionCallback, or this cast throws ClassCastException.
		connect((ConnectionCallback) activity);
	}
	
	/**
	 * Connects the devices that are already connected over the A2DP profile.
	 */
	public void connectProfile(final ConnectionCallback callback) {
		int state = getAdapter()
				.getProfileConnectionState(BluetoothProfile.A2DP);
		// Any state other than STATE_CONNECTED becomes -1, so no proxy is requested and the
		// callback is never called.
		state = state == BluetoothProfile.STATE_CONNECTED ? state : -1;
		if (state != -1) {
			getAdapter().getProfileProxy(TTApplication.getAppContext(), new ProfileServiceListener(this,callback),
					state);
		}
	}
	
	private void retryConnect(){
		LogUtil.d("------connection----num ="+retryCount);
		if(device != null){
			connectDevice(callback, device);
		}else{
			connectProfile(callback);
		}
	}
	
	public void connectDevice(ConnectionCallback callback, BluetoothDevice device){
		DeviceConnection connection = new DeviceConnection(device);
		// A second attempt for the same address replaces the earlier entry in the map.
		connections.put(device.getAddress(), connection);
		connection.setCallback(callback);
		connection.connect();
		connection.setMode(2);
		connection.setInterval(500L);
	}
	
	public void onDeviceConnected(BluetoothDevice device){
		connected = true;
		// Gives null if this address never went through connectDevice.
		connection = this.connections.get(device.getAddress());
		LogUtil.d("-----JoyRide connection success ..."+device.getName());
	}
	
	public void onConnectFailed(BluetoothDevice device){
		// Since connect resets retryCount to 0, failures raise it from 0 to 5, which allows five
		// retries after the first attempt.
		if(maxRetries > retryCount){
			retryCount++;
			retryConnect();
		}
	}
	
	public void setStateListener(OnPlayStateListener listener){
		this.stateListener = listener;
	}
	
	public void notifyConnected(){
		if(this.stateListener != null){
			this.stateListener.onStart();
		}
	}
	
	public void notifyDisconnected(){
		if(this.stateListener != null){
			this.stateListener.onStop();
		}
	}

}
