/*
 * Exercises the sleep timer screen under Robolectric and checks that three things stay in step:
 * the alarm held by the shadow AlarmManager, the range and start saved in AppPrefs, and the
 * countdown text and preset ticks on screen. Some tests tap through the screens; others write
 * AppPrefs before launch to stand for a timer set on an earlier visit. Every check of a set,
 * replaced or cancelled timer reads the alarm back through sleepAlarm, which finds it by its
 * intent action. The shadow only records alarms, so a test that needs the timer to fire sends the
 * alarm's PendingIntent itself.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.play.TimeQuartzActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The sleep timer: set from My, it pauses what plays when its alarm goes off.
 */
public class SleepTimerTest extends AppTest {

	/**
	 * Lets the Download tab's bind (by its action) reach the download service, while the player's
	 * bind (by class) keeps reaching the AudioService.
	 */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@Test
	public void timerSetFromMyPausesPlaybackWhenItFires() throws Exception {
		// Starts playback first, so the fired alarm has something to pause; the same Playback is
		// released at the end.
		Playback playback = Playback.station(3);
		AudioServiceController player = AudioServiceController.getInstance();
		// Opens home on page index 3, where the timer row tapped below lives.
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 3));
		home.findViewById(R.id.rlayout_timer_closed).performClick();
		Activity timer = follow(home);
		assertTrue(timer instanceof TimeQuartzActivity);
		// Taken before the tap, so the alarm time can be checked against a known lower bound.
		long before = System.currentTimeMillis();
		timer.findViewById(R.id.time_sleep_icon).performClick();
		settle();

		ShadowAlarmManager.ScheduledAlarm alarm = sleepAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The first preset is ten minutes: the trigger must be 600 000 ms after the tap, give or
		// take 5 s for test time.
		assertTrue(Math.abs(alarm.triggerAtTime - before - 600 * 1000L) < 5000);
		assertEquals(600, AppPrefs.getPlayTimerRange());
		// Ten minutes less the seconds already gone shows as 10:00 or 09:5x, so either prefix
		// passes.
		assertTrue(((TextView) timer.findViewById(R.id.time_sleep_time)).getText().toString().startsWith("09:5")
				|| ((TextView) timer.findViewById(R.id.time_sleep_time)).getText().toString().startsWith("10:00"));

		// Fires the alarm by hand, as the shadow never fires it on its own.
		alarm.operation.send();
		// Pausing may not happen at once, so the test polls until the player stops.
		assertTrue(waitFor(() -> !player.isPlaying()));
		playback.release();
	}

	@Test
	public void anotherPresetReplacesTheAlarmAndTheSwitchCancelsIt() throws Exception {
		TimeQuartzActivity timer = launch(TimeQuartzActivity.class, null);
		// The preset list stays hidden until the timer is switched on.
		assertEquals(View.GONE, timer.findViewById(R.id.time_sleep_listview).getVisibility());
		timer.findViewById(R.id.time_sleep_icon).performClick();
		settle();
		ListView list = (ListView) timer.findViewById(R.id.time_sleep_listview);
		// Switching on shows five presets; the row at index 2 is the 30-minute one (1800 s).
		assertEquals(5, list.getCount());
		long before = System.currentTimeMillis();
		list.getChildAt(2).findViewById(R.id.time_sleep_item_layout).performClick();
		settle();
		// The new preset must replace the alarm, not add a second one: sleepAlarm fails if two
		// alarms share the action.
		assertTrue(Math.abs(sleepAlarm().triggerAtTime - before - 1800 * 1000L) < 5000);
		assertEquals(1800, AppPrefs.getPlayTimerRange());
		// Only the picked preset shows its tick; the first preset, set by the switch, loses it.
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.time_sleep_item_icon).getVisibility());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.time_sleep_item_icon).getVisibility());

		// A second tap on the same icon switches the timer off, which removes the alarm and clears
		// both saved values.
		timer.findViewById(R.id.time_sleep_icon).performClick();
		settle();
		assertNull(sleepAlarm());
		assertEquals(0, AppPrefs.getPlayTimerRange());
		assertEquals(0L, AppPrefs.getPlayTimerStart());
	}

	@Test
	public void savedTimerIsShownAgainAndAnExpiredOneIsCleared() throws Exception {
		// A 60-minute timer started a minute ago: 3600 - 60 = 3540 s, which is 59:00, and any
		// further delay makes it 58:59, so the text starts with "58:".
		AppPrefs.setPlayTimerStart(System.currentTimeMillis() - 60 * 1000L);
		AppPrefs.setPlayTimerRange(3600);
		TimeQuartzActivity timer = launch(TimeQuartzActivity.class, null);
		settle();
		assertEquals(View.VISIBLE, timer.findViewById(R.id.time_sleep_time).getVisibility());
		assertTrue(((TextView) timer.findViewById(R.id.time_sleep_time)).getText().toString().startsWith("58:"));
		ListView list = (ListView) timer.findViewById(R.id.time_sleep_listview);
		// The saved 3600 s range ticks the preset at index 3.
		assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.time_sleep_item_icon).getVisibility());

		// A 600 s timer started 700 s ago ran out 100 s earlier, so opening the screen must clear
		// it and hide the countdown.
		AppPrefs.setPlayTimerStart(System.currentTimeMillis() - 700 * 1000L);
		AppPrefs.setPlayTimerRange(600);
		TimeQuartzActivity again = launch(TimeQuartzActivity.class, null);
		settle();
		assertEquals(View.GONE, again.findViewById(R.id.time_sleep_time).getVisibility());
		assertEquals(0, AppPrefs.getPlayTimerRange());
	}

	@Test
	public void timerRunningOutWhileAwaySetsNoNewAlarm() throws Exception {
		// 590 s of a 600 s timer are gone, leaving 10 s; the screen opens while it is still
		// running.
		AppPrefs.setPlayTimerStart(System.currentTimeMillis() - 590 * 1000L);
		AppPrefs.setPlayTimerRange(600);
		ActivityController<TimeQuartzActivity> screen = Robolectric.buildActivity(TimeQuartzActivity.class).setup();
		settle();
		assertEquals(View.VISIBLE, screen.get().findViewById(R.id.time_sleep_time).getVisibility());

		// away until it has run out, then back
		screen.pause();
		// The saved start was taken from the real clock, so real time must pass as well: 11 s
		// covers the 10 s left, and advance also moves the test scheduler.
		advance(11000);
		Thread.sleep(11000);
		// Coming back after the timer ran out must clear it, not set a fresh alarm from the stale
		// range.
		screen.resume();
		settle();
		assertEquals(View.GONE, screen.get().findViewById(R.id.time_sleep_time).getVisibility());
		assertNull(sleepAlarm());
		assertEquals(0, AppPrefs.getPlayTimerRange());
		screen.pause().stop().destroy();
	}

	/** The sleep timer's alarm (the only one with its action: setting another replaces it), or null. */
	private static ShadowAlarmManager.ScheduledAlarm sleepAlarm() {
		// Keeps the first match; a second match fails the test through the assertNull below.
		ShadowAlarmManager.ScheduledAlarm found = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			// Matches by the action saved in the PendingIntent's intent, as that is all that tells
			// the sleep alarm from any other.
			if ("com.tingtingfm.radio.SleepIntent".equals(Shadows.shadowOf(alarm.operation).getSavedIntent().getAction())) {
				assertNull(found);
				found = alarm;
			}
		}
		return found;
	}

	private static ShadowAlarmManager alarms() {
		// Reaches the app's AlarmManager through its Robolectric shadow, which lists what has been
		// scheduled.
		return Shadows.shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}
}
