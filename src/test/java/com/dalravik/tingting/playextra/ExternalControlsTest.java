/*
 * Drives a live station's playback from outside the app's screens: media-button broadcasts, phone
 * call states set on the shadowed TelephonyManager, and Bluetooth connection broadcasts. The tests
 * check AudioServiceController's playing flag and BluetoothConnector's singleton state. Each test
 * starts from a freshly bound service that is already playing station 3. It releases that service
 * afterwards, so the singleton player carries nothing into the next test.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.util.BluetoothConnector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Controls from outside the app while a station plays: headset buttons, phone calls, a Bluetooth
 * device connecting.
 */
public class ExternalControlsTest extends AppTest {

	/**
	 * Owns the service built for this test, which stopPlayer releases after every test.
	 */
	private Playback playback;
	private AudioServiceController player;

	@Before
	public void playStation() throws Exception {
		// Station 3 is already sounding when each test begins, so the first headset press in a
		// test pauses it.
		playback = Playback.station(3);
		player = AudioServiceController.getInstance();
	}

	@After
	public void stopPlayer() {
		playback.release();
	}

	@Test
	public void headsetButtonTogglesPlayback() throws Exception {
		// HEADSETHOOK and MEDIA_PLAY_PAUSE both toggle: the first press pauses, the second
		// resumes.
		pressHeadset(KeyEvent.KEYCODE_HEADSETHOOK);
		assertFalse(player.isPlaying());
		pressHeadset(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		// Resuming is checked through waitFor rather than at once.
		assertTrue(waitFor(player::isPlaying));
		// a live station has no next programme to skip to: the key is dropped
		pressHeadset(KeyEvent.KEYCODE_MEDIA_NEXT);
		assertTrue(player.isPlaying());
	}

	@Test
	public void callPausesAndPlaybackResumesAfterIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		settle();
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// RINGING pauses the station; going back to IDLE resumes it, which is waited for.
		Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		settle();
		assertFalse(player.isPlaying());
		Shadows.shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(waitFor(player::isPlaying));

		// An outgoing call arrives as its own broadcast, sent once playback has resumed from the
		// ringing call.
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
		settle();
		assertFalse(player.isPlaying());
	}

	@Test
	public void bluetoothDeviceConnectingOpensHomeAndIsKept() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// The test later checks that the connector keyed this device by exactly this address.
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
				.putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_CONNECTED)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		settle();
		// The connected device starts HomeActivity from the application, so the intent is read
		// from the application's shadow and not from an activity's.
		Intent home = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(BluetoothConnector.getInstance().connected);
		assertTrue(BluetoothConnector.getInstance().connections.containsKey(device.getAddress()));

		// This broadcast carries only the state and no device, and the connected flag is still
		// expected to clear.
		app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
				.putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED));
		settle();
		assertFalse(BluetoothConnector.getInstance().connected);
	}

	/** A press and release of the headset's key, as the system sends it (ordered). */
	private static void pressHeadset(int keyCode) throws Exception {
		// The event is a release (ACTION_UP) with a down time 100 ms earlier, so one event stands
		// for a whole press.
		long now = SystemClock.uptimeMillis();
		Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now - 100, now, KeyEvent.ACTION_UP, keyCode, 0));
		// Sent ordered with no required permission, the way the system delivers media buttons.
		RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null);
		settle();
	}
}
