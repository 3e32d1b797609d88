package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.Map;

import apistub.ApiStubServer;

/**
 * Helpers of the account tests: the main screen on the My tab, logging in through the login screen, recording a
 * voice, the stand-in's records.
 */
public abstract class AccountTestBase extends AppTest {

	private ActivityController<HomeActivity> myTab;

	/** Lets the Download tab's bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@After
	public void closeMyTab() {
		if (myTab != null) {
			myTab.pause().stop().destroy();
			myTab = null;
		}
	}

	/** Opens the main screen on the My tab. */
	protected HomeActivity openMyTab() throws Exception {
		myTab = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pageIndex", 3)).setup();
		settle();
		return myTab.get();
	}

	/** The main screen comes to the front again, as when the screen above it closes. */
	protected void back() throws Exception {
		myTab.pause().resume();
		settle();
	}

	/** Types the phone and password on the login screen and taps login. */
	protected static void typeLogin(Activity login, String phone, String password) {
		((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
		((EditText) login.findViewById(R.id.edt_pass)).setText(password);
		login.findViewById(R.id.txt_login).performClick();
	}

	/** Logs in as the user of the phone through the login screen. */
	protected void logIn(String phone) throws Exception {
		LoginActivity login = launch(LoginActivity.class, null);
		typeLogin(login, phone, "123456");
		assertTrue(waitFor(login::isFinishing));
		assertTrue(AccountManager.isLoggedIn());
		settle();
	}

	/** Holds the record button down for a while and lets it go, recording a voice. */
	protected static void pressAndHold(View press) throws Exception {
		// the microphone gives its samples as they come, 16 bytes a millisecond (8 kHz, 16 bits), not at once
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(size / 16);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return size;
			}
		});
		touch(press, MotionEvent.ACTION_DOWN);
		Thread.sleep(1500);
		// held until the screen's seconds have ticked once (the countdown is a real-time timer)
		android.widget.TextView seconds = press.getRootView().findViewById(R.id.comment_second_num);
		assertTrue(waitFor(() -> seconds.getText().toString().matches("[1-5]?[0-9]")));
		settle();
		touch(press, MotionEvent.ACTION_UP);
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The voice last uploaded to the path holds AMR frames after the 6-byte header "#!AMR\n". */
	protected void assertUploadedAmrFrames(String path) {
		List<ApiStubServer.Req> uploads = stubCalls(path);
		byte[] amr = uploads.get(uploads.size() - 1).files.get("file").data;
		assertEquals("#!AMR\n", new String(amr, 0, 6, java.nio.charset.StandardCharsets.US_ASCII));
		assertTrue(amr.length + " bytes", amr.length > 6);
	}

	/** The last record of the stand-in's list. */
	protected Map<String, Object> lastSeed(String list) {
		List<Map<String, Object>> records = server.seed.list(list);
		synchronized (records) {
			return records.get(records.size() - 1);
		}
	}
}
