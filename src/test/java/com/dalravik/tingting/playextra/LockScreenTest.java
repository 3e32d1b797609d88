/*
 * Checks that turning the screen off over a playing station opens LockScreenActivity only when the
 * lock setting is on. It also checks that the lock screen shows the station, an HH:mm clock that
 * stops with the screen, and pause controls that work. Setup binds a DownloadService built here to
 * the app's download intent and launches HomeActivity on page index 3. Only then does it play
 * station 3.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.lockscreen.LockScreenActivity;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The lock-screen player: shown when the screen goes off while a station plays and the setting is
 * on.
 */
public class LockScreenTest extends AppTest {

	private Playback playback;
	private HomeActivity home;

	@Before
	public void playOnHome() throws Exception {
		// HomeActivity binds by this action and package, so the bind is answered by the service
		// built here.
		DownloadService downloads = Robolectric.buildService(DownloadService.class).create().get();
		Intent bind = new Intent("com.dalravik.tingting.DOWNLOADSERVICE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), downloads.onBind(null));
		// The audio service is bound before the home screen starts; the station is played only
		// after the screen is up.
		playback = Playback.bind();
		home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 3));
		playback.playLive(3);
	}

	@After
	public void stopPlayer() {
		playback.release();
	}

	@Test
	public void screenOffShowsTheLockScreenWhoseButtonsControlPlayback() throws Exception {
		AppPrefs.setLock(true);
		// Screen-off is broadcast from the home activity, and the lock screen is read from that
		// activity's started intents.
		home.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		settle();
		Intent next = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
		// The started intent is launched by hand, and setup runs its lifecycle through to resume.
		ActivityController<LockScreenActivity> screen = Robolectric.buildActivity(LockScreenActivity.class, next).setup();
		LockScreenActivity lock = screen.get();
		settle();
		String text = screenText(lock);
		assertTrue(text, text.contains("京华交通广播"));
		TextView clock = (TextView) lock.findViewById(R.id.lockscreen_time);
		// Only the clock's format is checked, because its value depends on the current time.
		assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
		// live: there is no previous or next programme to skip to
		assertFalse(lock.findViewById(R.id.lockscreen_next).isEnabled());

		AudioServiceController player = AudioServiceController.getInstance();
		// The same button toggles: the first click pauses, the second resumes, which is waited
		// for.
		lock.findViewById(R.id.lockscreen__pause).performClick();
		settle();
		assertFalse(player.isPlaying());
		lock.findViewById(R.id.lockscreen__pause).performClick();
		assertTrue(waitFor(player::isPlaying));

		// once closed, its clock stops
		screen.pause().stop().destroy();
		// Clearing the text, then waiting over a second in real time and settling, shows whether
		// any tick still writes to the clock after destroy.
		clock.setText("");
		Thread.sleep(1200);
		settle();
		assertEquals("", clock.getText().toString());
	}

	@Test
	public void screenOffWithTheSettingOffShowsNothing() throws Exception {
		AppPrefs.setLock(false);
		home.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		settle();
		assertNull(Shadows.shadowOf(home).getNextStartedActivity());
	}
}
