/* Stand-in for the device connection of the car FM transmitter's Bluetooth SDK
   (com.device.bluetooth, a vendor library that no registry serves). No transmitter protocol is
   spoken: connect() reports to the callback whether the device can be reached (a device is given and
   the Bluetooth adapter is on), and the transmitter's settings (frequency, music tip) are kept in
   memory per device address, so they survive reconnections. */
package com.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Connection to one transmitter. Frequencies are in hundredths of MHz, e.g. 9000 = 90.0 MHz.
 */
public class DeviceConnection {

	public static final int MIN_FREQUENCY = 8750;
	public static final int MAX_FREQUENCY = 10800;

	/**
	 * Transmitter settings by device address.
	 */
	private static final Map<String, Settings> settingsByAddress = new HashMap<String, Settings>();

	private final BluetoothDevice device;
	private final Settings settings;
	private volatile ConnectionCallback callback;
	private int mode;
	private long interval;

	public DeviceConnection(BluetoothDevice device) {
		this.device = device;
		String address = device != null ? device.getAddress() : "";
		synchronized (settingsByAddress) {
			Settings s = settingsByAddress.get(address);
			if (s == null) {
				s = new Settings();
				settingsByAddress.put(address, s);
			}
			settings = s;
		}
	}

	public void setCallback(ConnectionCallback callback) {
		this.callback = callback;
	}

	/**
	 * Reports onDeviceConnected, or onConnectFailed when there is no device or Bluetooth is off, to
	 * the callback set at that time, on the main thread.
	 */
	public void connect() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		final boolean reachable = device != null && adapter != null && adapter.isEnabled();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ConnectionCallback cb = callback;
				if (cb == null) {
					return;
				}
				if (reachable) {
					cb.onDeviceConnected(device);
				} else {
					cb.onConnectFailed(device);
				}
			}
		});
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Polling interval in ms.
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	public int getFrequency() {
		synchronized (settings) {
			return settings.frequency;
		}
	}

	/**
	 * Throws IllegalArgumentException outside MIN_FREQUENCY..MAX_FREQUENCY.
	 */
	public void setFrequency(int frequency) {
		if (frequency < MIN_FREQUENCY || frequency > MAX_FREQUENCY) {
			throw new IllegalArgumentException("frequency out of range: " + frequency);
		}
		synchronized (settings) {
			settings.frequency = frequency;
		}
	}

	/**
	 * Music tip switch.
	 */
	public Boolean getStatus() {
		synchronized (settings) {
			return settings.musicTip;
		}
	}

	public void saveMusicTip(boolean on) {
		synchronized (settings) {
			settings.musicTip = on;
		}
	}

	private static class Settings {
		int frequency = MIN_FREQUENCY;
		boolean musicTip = false;
	}
}
