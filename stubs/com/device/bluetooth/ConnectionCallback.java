/* Stand-in for the connection callback of the car FM transmitter's Bluetooth SDK
   (com.device.bluetooth, a vendor library that no registry serves). */
package com.device.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Outcome of DeviceConnection.connect, delivered on the main thread.
 */
public interface ConnectionCallback {

	void onDeviceConnected(BluetoothDevice device);

	void onConnectFailed(BluetoothDevice device);
}
