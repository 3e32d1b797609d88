/*
 * Checks that ShakeService raises a reserved programme that starts in the current minute. With
 * HomeFragment.initialized set it shows a ShakeListDialog. Otherwise it posts a notification for
 * each station, and tapping one opens FmPlayerActivity for that station. Each test saves the
 * reservation to the local cache and then creates and starts the service. Once the reservation has
 * been raised, the cache no longer holds it. Teardown destroys the service, clears the static
 * initialized flag and sets the player's restore flag back, because both flags are process-wide.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.services.ShakeService;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.fragment.HomeFragment;
import com.dalravik.tingting.view.ShakeListDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * Programme reminders: a reserved programme that starts is raised by the ShakeService.
 */
public class ShakeReminderTest extends AppTest {

	private Playback playback;
	/**
	 * Set only by tests that start the service, hence the null check in teardown.
	 */
	private ServiceController<ShakeService> shake;

	@Before
	public void bindPlayer() {
		playback = Playback.bind();
	}

	@After
	public void stopServices() {
		if (shake != null) {
			shake.destroy();
		}
		HomeFragment.initialized = false;
		// the notification's click turns the restore of the last session off for this process
		AudioServiceController.getInstance().setRestore(true);
		playback.release();
	}

	@Test
	public void startingProgrammeIsRaisedAsDialogWhoseRowPlaysTheStation() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		// Set only here; the tests that leave it false get notifications instead of the dialog.
		HomeFragment.initialized = true;
		reserveStartingNow(page);
		// Started after the reservation is saved, so the service's first check already finds it.
		shake = Robolectric.buildService(ShakeService.class).create().startCommand(0, 1);

		// Waits until the latest dialog is the reminder list and visible, not just any dialog.
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShakeListDialog
				&& ShadowDialog.getLatestDialog().isShowing()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("预约提醒", ((TextView) dialog.findViewById(R.id.txt_shake_show_dialog_title)).getText().toString());
		// Once raised, the reservation is gone from the local cache.
		assertTrue(LocalCacheDao.getInstance(page).getAppointments().isEmpty());

		ListView list = ((PullToRefreshListView) dialog.findViewById(R.id.list_network)).getRefreshableView();
		settle();
		// Row 1 is the reserved programme's row: clicking it closes the dialog and asks for
		// station 3 live.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertFalse(dialog.isShowing());
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("3", lastStubCall("/play/live").get("fm_id"));
	}

	@Test
	public void inTheBackgroundItIsANotificationThatOpensThePlayer() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		reserveStartingNow(page);
		shake = Robolectric.buildService(ShakeService.class).create().startCommand(0, 1);

		NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification id 1 holds the reminder for the one reserved station.
		assertTrue(waitFor(() -> Shadows.shadowOf(manager).getNotification(1) != null));
		Notification notification = Shadows.shadowOf(manager).getNotification(1);
		assertTrue(Shadows.shadowOf(notification).getContentText().toString().contains("京华交通广播"));
		assertTrue(LocalCacheDao.getInstance(page).getAppointments().isEmpty());

		// Sending the content intent does what a tap on the notification does.
		notification.contentIntent.send();
		settle();
		// The player is started from the application, so it is read from the application's shadow.
		Intent player = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FmPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(3, player.getIntExtra("fmId", 0));
		// The player is opened with play type 2; only the value is checked.
		assertEquals(2, player.getIntExtra("playType", 0));
	}

	@Test
	public void eachStationsNotificationOpensItsOwnStation() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		reserveStartingNow(page);
		// a programme of station 5 reserved for the same minute
		AppointmentInfo other = LocalCacheDao.getInstance(page).getAppointments().get(0);
		other.setFmId(5);
		other.setProgramId(501);
		other.setFmName("申江经济广播");
		assertTrue(LocalCacheDao.getInstance(page).saveAppointment(other));
		shake = Robolectric.buildService(ShakeService.class).create().startCommand(0, 1);

		NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(waitFor(() -> Shadows.shadowOf(manager).getNotification(2) != null));
		// Ids 1 and 2 are not assumed to belong to a given station: each is matched by its content
		// text, station 3's name, or else station 5.
		for (int id = 1; id <= 2; id++) {
			Notification notification = Shadows.shadowOf(manager).getNotification(id);
			int fmId = Shadows.shadowOf(notification).getContentText().toString().contains("京华交通广播") ? 3 : 5;
			notification.contentIntent.send();
			settle();
			Intent player = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(fmId, player.getIntExtra("fmId", 0));
		}
	}

	/** A programme of station 3 reserved from the player's list, starting this minute. */
	private static void reserveStartingNow(Context context) {
		// Starts this minute and ends an hour later; the dates and times are formatted separately,
		// as the reservation keeps them.
		Date now = new Date();
		AppointmentInfo info = new AppointmentInfo();
		info.setFmId(3);
		info.setProgramId(104);
		info.setFmName("京华交通广播");
		info.setFrequency("FM99.6");
		info.setProgramName("晚高峰");
		info.setStartData(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
		info.setStartTime(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
		// One hour in milliseconds, added to the current time.
		Date end = new Date(now.getTime() + 3600 * 1000L);
		info.setEndData(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end));
		info.setEndTime(new SimpleDateFormat("HH:mm", Locale.CHINA).format(end));
		info.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
		// The save must succeed, otherwise the service has nothing to raise.
		assertTrue(LocalCacheDao.getInstance(context).saveAppointment(info));
	}
}
