package com.dalravik.tingting.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.joyride.FrequencySetActivity;
import com.dalravik.tingting.ui.activity.joyride.HardwareConfigActivity;
import com.dalravik.tingting.ui.activity.joyride.JoyRideActivity;
import com.dalravik.tingting.ui.activity.joyride.JoyRideSetActivity;
import com.dalravik.tingting.util.BluetoothConnector;
import com.device.bluetooth.DeviceConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/**
 * The car FM transmitter (My tab, 硬件设置): connecting over Bluetooth, setting its frequency and
 * its music tip. The transmitter is the com.device.bluetooth stand-in; the phone's Bluetooth is
 * Robolectric's adapter, with the transmitter connected on the A2DP profile when a test says so.
 */
public class JoyRideTest extends AppTest {

	/** A transmitter address per test: the stand-in keeps each device's settings. */
	private static int lastAddress;
	private BluetoothDevice transmitter;

	@Before
	public void bluetoothOn() throws Exception {
		clearConnector();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Shadows.shadowOf(adapter).setEnabled(true);
		transmitter = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02X", ++lastAddress));
	}

	@After
	public void clearConnector() throws Exception {
		java.lang.reflect.Field instance = BluetoothConnector.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** E5: with the transmitter connected on A2DP, the JoyRide screen connects to it. */
	@Test
	public void connectsToTheTransmitterOnA2dp() throws Exception {
		connectOnA2dp();
		HardwareConfigActivity menu = launch(HardwareConfigActivity.class, null);
		menu.findViewById(R.id.rlayout_joy_ride).performClick();
		Activity joyRide = follow(menu);
		assertTrue(joyRide instanceof JoyRideActivity);
		assertTrue(waitFor(() -> BluetoothConnector.getInstance().connected));
		assertEquals(transmitter, device(BluetoothConnector.getInstance().connection));
		assertTrue(screenText(joyRide).contains("打开手机蓝牙"));

		joyRide.findViewById(R.id.goto_set_mhz).performClick();
		assertTrue(follow(joyRide) instanceof FrequencySetActivity);
	}

	/** Without a transmitter the frequency row explains that Bluetooth is not connected. */
	@Test
	public void noTransmitterShowsTheBluetoothHint() throws Exception {
		JoyRideActivity joyRide = launch(JoyRideActivity.class, null);
		settle();
		assertFalse(BluetoothConnector.getInstance().connected);
		joyRide.findViewById(R.id.goto_set_mhz).performClick();
		assertEquals(null, Shadows.shadowOf(joyRide).getNextStartedActivity());
		Dialog hint = ShadowDialog.getLatestDialog();
		assertNotNull(hint);
		assertTrue(hint.isShowing());
		assertTrue(viewText(hint.getWindow().getDecorView()).contains("未连接蓝牙设备"));
	}

	/** E6: the screen reads the transmitter's frequency, arrows move 0.05 MHz and send once after a pause, a drag sends at once. */
	@Test
	public void frequencyIsReadAndSet() throws Exception {
		new DeviceConnection(transmitter).setFrequency(9000);
		final FrequencySetActivity screen = openFrequencyScreen();
		final TextView label = (TextView) screen.findViewById(R.id.txt_frequency);
		assertTrue(waitFor(() -> "90.0".equals(label.getText().toString())));
		SeekBar bar = (SeekBar) screen.findViewById(R.id.seekbar_frequency);
		assertEquals(250, bar.getProgress());

		screen.findViewById(R.id.image_right).performClick();
		screen.findViewById(R.id.image_right).performClick();
		assertEquals("90.1", label.getText().toString());
		final DeviceConnection radio = new DeviceConnection(transmitter);
		// a burst of taps is sent once, a second after the last
		assertTrue(waitFor(() -> radio.getFrequency() == 9010));

		bar.setProgress(1050);
		Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertTrue(waitFor(() -> radio.getFrequency() == 9800));
		assertEquals("98.0", label.getText().toString());
	}

	/** The slider spans 87.5-108.0 MHz: the arrows stop at the ends, and a value read back sits exactly. */
	@Test
	public void frequencyBounds() throws Exception {
		DeviceConnection radio = new DeviceConnection(transmitter);
		radio.setFrequency(10800);
		FrequencySetActivity screen = openFrequencyScreen();
		final TextView label = (TextView) screen.findViewById(R.id.txt_frequency);
		assertTrue(waitFor(() -> "108.0".equals(label.getText().toString())));
		SeekBar bar = (SeekBar) screen.findViewById(R.id.seekbar_frequency);
		assertEquals(bar.getMax(), bar.getProgress());
		assertFalse(screen.findViewById(R.id.image_right).isClickable());
		assertTrue(screen.findViewById(R.id.image_left).isClickable());

		bar.setProgress(0);
		assertEquals("87.5", label.getText().toString());
		assertFalse(screen.findViewById(R.id.image_left).isClickable());
		Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		final DeviceConnection device = radio;
		assertTrue(waitFor(() -> device.getFrequency() == 8750));

		// 87.8 MHz is read back as slider position 30, so one tap on the right arrow moves on from it
		radio.setFrequency(8780);
		screen = openFrequencyScreen();
		SeekBar second = (SeekBar) screen.findViewById(R.id.seekbar_frequency);
		assertTrue(waitFor(() -> second.getProgress() != 0));
		assertEquals(30, second.getProgress());
	}

	/** E7: the music tip shows the transmitter's setting, and a tap turns it on there. */
	@Test
	public void musicTipToggles() throws Exception {
		FrequencySetActivity screen = openFrequencyScreen();
		screen.findViewById(R.id.title_right2).performClick();
		Activity settings = follow(screen);
		assertTrue(settings instanceof JoyRideSetActivity);
		final ImageView icon = (ImageView) settings.findViewById(R.id.musictip_icon);
		settle();
		assertEquals(R.drawable.private_radio_close, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());

		icon.performClick();
		final DeviceConnection radio = new DeviceConnection(transmitter);
		assertTrue(waitFor(() -> radio.getStatus()));
		assertEquals(R.drawable.open, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	/**
	 * The system's Bluetooth broadcasts: a disconnect shows the frequency screen's blocking hint,
	 * whose button leaves the screen; a new connection reaches the screen and hides the hint, and
	 * one while connected leaves it as it is.
	 */
	@Test
	public void connectionChangesReachTheFrequencyScreen() throws Exception {
		new DeviceConnection(transmitter).setFrequency(9500);
		FrequencySetActivity screen = openFrequencyScreen();
		final TextView label = (TextView) screen.findViewById(R.id.txt_frequency);
		assertTrue(waitFor(() -> "95.0".equals(label.getText().toString())));
		// a second device (a headset) connecting leaves the screen as it is
		broadcast(BluetoothAdapter.STATE_CONNECTED, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:55:01"));
		assertFalse(screen.isFinishing());

		broadcast(BluetoothAdapter.STATE_DISCONNECTED);
		assertFalse(BluetoothConnector.getInstance().connected);
		Dialog hint = ShadowDialog.getLatestDialog();
		assertNotNull(hint);
		assertTrue(hint.isShowing());

		broadcast(BluetoothAdapter.STATE_CONNECTED);
		assertTrue(waitFor(() -> BluetoothConnector.getInstance().connected));
		assertFalse(hint.isShowing());

		broadcast(BluetoothAdapter.STATE_DISCONNECTED);
		assertTrue(hint.isShowing());
		((AlertDialog) hint).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMain();
		assertTrue(screen.isFinishing());
	}

	/** Opens the frequency screen from the JoyRide screen, connected to the transmitter. */
	private FrequencySetActivity openFrequencyScreen() throws Exception {
		connectOnA2dp();
		JoyRideActivity joyRide = launch(JoyRideActivity.class, null);
		assertTrue(waitFor(() -> BluetoothConnector.getInstance().connected));
		joyRide.findViewById(R.id.goto_set_mhz).performClick();
		return (FrequencySetActivity) follow(joyRide);
	}

	/** The transmitter is connected to the phone as an audio (A2DP) device. */
	private void connectOnA2dp() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		Shadows.shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
		Shadows.shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, new BluetoothProfile() {
			@Override
			public List<BluetoothDevice> getConnectedDevices() {
				return Collections.singletonList(transmitter);
			}

			@Override
			public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
				return getConnectedDevices();
			}

			@Override
			public int getConnectionState(BluetoothDevice device) {
				return device.equals(transmitter) ? STATE_CONNECTED : STATE_DISCONNECTED;
			}

			// the SDK's hidden members of a profile proxy
			public void onServiceConnected(android.os.IBinder service) {
			}

			public void onServiceDisconnected() {
			}

			public BluetoothAdapter getAdapter() {
				return BluetoothAdapter.getDefaultAdapter();
			}
		});
	}

	/** The system's broadcast of a Bluetooth connection change of the transmitter. */
	private void broadcast(int state) throws Exception {
		broadcast(state, transmitter);
	}

	private void broadcast(int state, BluetoothDevice device) throws Exception {
		Intent intent = new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
		intent.putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, state);
		intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		settle();
	}

	private static BluetoothDevice device(DeviceConnection connection) throws Exception {
		java.lang.reflect.Field device = DeviceConnection.class.getDeclaredField("device");
		device.setAccessible(true);
		return (BluetoothDevice) device.get(connection);
	}
}
