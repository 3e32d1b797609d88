/*
 * Exercises push binding and message handling, the update check with its download and install, and
 * the usage reports with the heartbeat, all against the stub server. Push events are injected as
 * broadcasts shaped like the push service's own, and the notifications, started activities and
 * server calls they cause are inspected through Robolectric shadows. Robolectric only records the
 * services the app asks to start, so the tests build them from the captured intents and keep their
 * controllers in services for teardown. The apistub.version system property selects the server's
 * version answer and is cleared after each test.
 */
package com.dalravik.tingting.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.datacollect.ChannelOperation;
import com.dalravik.tingting.receiver.KeepStartingReceiver;
import com.dalravik.tingting.services.HeartbeatService;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.SetActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.activity.special.SpecialTopicActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.update.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Push binding and messages, the update check with its download and install, and the usage
 * reports with the heartbeat.
 */
public class PushUpdateReportTest extends AppTest {

	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
	/**
	 * Service controllers built by the tests; each is destroyed after the screens are closed.
	 */
	private final List<ServiceController<?>> services = new ArrayList<>();

	/** Lets the Download tab's bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	/** Closes the screens and services the test started; the stand-in answers its own version again. */
	@After
	public void closeAll() throws Exception {
		// Cleared first so the next test's server answers with its default version.
		System.clearProperty("apistub.version");
		MyListsTest.closeScreens(screens);
		for (ServiceController<?> service : services) {
			service.destroy();
		}
	}

	// ---- push ----

	@Test
	public void bindingRegistersTheDeviceAndTheGuestThenTheUser() throws Exception {
		// the application starts the push service, whose bind answer reaches the receiver
		assertTrue(waitFor(() -> lastStubCall("/push/bind_device") != null && lastStubCall("/push/bind_user/direct") != null));
		String channel = AppPrefs.getBaiduChannelId();
		assertFalse(channel.isEmpty());
		// The channel saved on bind must be non-empty and equal to the one the device bind sent.
		assertEquals(channel, lastStubCall("/push/bind_device").get("channel_id"));

		logIn();
		// After login a second bind with a new channel must send a user bind with the session and
		// replace the stored channel id.
		bind("4444444444444444444");
		assertTrue(waitFor(() -> lastStubCall("/push/bind_user") != null));
		assertEquals("session-1", lastStubCall("/push/bind_user").get("session_key"));
		assertEquals("4444444444444444444", AppPrefs.getBaiduChannelId());
	}

	@Test
	public void messagesOfEachTypeNotifyAndTheirClickOpensTheirPage() throws Exception {
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Each row holds the type, the value, the task id and the page class expected; for example
		// the vod value "7#a12#0#0" must yield vod_id 7 and playlist_id a12.
		String[][] cases = {
				{"vod", "7#a12#0#0", "1", FmPlayerActivity.class.getName()},
				{"album", "2#1#0", "1", FmPlayerActivity.class.getName()},
				{"fm", "4", "2", FmPlayerActivity.class.getName()},
				{"special", "1", "3", SpecialTopicActivity.class.getName()},
				{"url", server.getBaseUrl() + "/share/advert/1", "4", WebViewActivity.class.getName()},
		};
		for (String[] c : cases) {
			// Cleared per case so lastStubCall sees only the reports of the current message.
			server.calls.clear();
			message("{\"t\":\"" + c[0] + "\",\"v\":\"" + c[1] + "\",\"title\":\"标题" + c[0]
					+ "\",\"description\":\"内容\",\"tid\":" + c[2] + "}");
			// no screen is open: a notification, and the arrival is reported
			Notification n = Shadows.shadowOf(notifications).getNotification(Integer.parseInt(c[2]) + 0x7f020135);
			assertNotNull(c[0], n);
			assertEquals("标题" + c[0], Shadows.shadowOf(n).getContentTitle().toString());
			assertTrue(waitFor(() -> lastStubCall("/push/record_open") != null));
			assertEquals(c[2], lastStubCall("/push/record_open").get("task_id"));

			// its tap reports the open and starts the page of the type
			n.contentIntent.send();
			settle();
			// The next started activity is the one launched by the notification's pending intent.
			Intent started = shadowApp().getNextStartedActivity();
			assertNotNull(c[0], started);
			assertEquals(c[0], c[3], started.getComponent().getClassName());
			assertTrue(waitFor(() -> lastStubCall("/push/record_open/secondary") != null));
			switch (c[0]) {
			case "vod":
				// playType differs per type: 6 for vod, 1 for album, 2 for fm; the ids come from
				// the value's '#'-separated fields.
				assertEquals(6, started.getIntExtra("playType", 0));
				assertEquals(7, started.getIntExtra("vod_id", 0));
				assertEquals("a12", started.getStringExtra("playlist_id"));
				break;
			case "album":
				assertEquals(1, started.getIntExtra("playType", 0));
				assertEquals(2, started.getIntExtra("albumId", 0));
				break;
			case "fm":
				assertEquals(2, started.getIntExtra("playType", 0));
				assertEquals(4, started.getIntExtra("fmId", 0));
				break;
			case "special":
				assertEquals(1, started.getIntExtra("specialId", 0));
				break;
			default:
				assertEquals(c[1], started.getStringExtra("wv_url"));
			}
		}
		// the analytics events of the opens: played (audio, programme, radio) or not (topic, URL)
		List<String> events = new ArrayList<String>();
		// Keeps only the push_ events, in logging order, so they line up with the five cases.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			if (item.msg.startsWith("event push_")) {
				events.add(item.msg);
			}
		}
		assertEquals(java.util.Arrays.asList("event push_play label=audio", "event push_play label=program",
				"event push_play label=radio", "event push_noplay label=topic", "event push_noplay label=URL"), events);

		// an older notification still opens its own push's page
		Shadows.shadowOf(notifications).getNotification(2 + 0x7f020135).contentIntent.send();
		settle();
		// Task id 2 was the fm case with value 4, so its older notification must still open fmId
		// 4.
		assertEquals(4, shadowApp().getNextStartedActivity().getIntExtra("fmId", 0));
	}

	@Test
	public void messageOnTheHomePageShowsADialogWhoseDetailOpensThePage() throws Exception {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		screens.add(home);
		// With HomeActivity showing, the message must appear as a dialog rather than a
		// notification.
		settle();
		message("{\"t\":\"special\",\"v\":\"1\",\"title\":\"周末相声专场\",\"description\":\"笑一笑，十年少。\",\"tid\":3}");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertEquals("周末相声专场", ((TextView) dialog.findViewById(R.id.p_title)).getText().toString());
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent started = shadowApp().getNextStartedActivity();
		assertEquals(SpecialTopicActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("specialId", 0));
		// The tap on the positive button must also be reported as a secondary open.
		assertTrue(waitFor(() -> lastStubCall("/push/record_open/secondary") != null));
	}

	// ---- update ----

	@Test
	public void optionalUpdateDownloadsAndInstalls() throws Exception {
		// "newer" makes the server answer with a newer optional version.
		System.setProperty("apistub.version", "newer");
		SetActivity set = launch(SetActivity.class, null);
		set.findViewById(R.id.rlayout_set_update).performClick();
		AlertDialog dialog = waitForDialog();
		String title = ((TextView) dialog.findViewById(R.id.p_title)).getText().toString();
		assertTrue(title, title.startsWith("发现新版本"));
		// An optional update offers 取消 as its negative button.
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent download;
		// Several services may have been started; intents are drained until the update action
		// turns up, and assertNotNull fails if it never does.
		do {
			download = Shadows.shadowOf(set).getNextStartedService();
			assertNotNull(download);
		} while (!"com.dalravik.tingting.update.action".equals(download.getAction()));
		// The update service is built from the captured intent and its start command run by hand.
		ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, download).create()
				.startCommand(0, 1);
		services.add(service);
		// the package arrives and the system's installer is asked to install it
		assertTrue(waitFor(() -> {
			// peek leaves the intent queued, so getNextStartedActivity below takes the same one.
			Intent next = shadowApp().peekNextStartedActivity();
			return next != null && Intent.ACTION_VIEW.equals(next.getAction());
		}));
		Intent install = shadowApp().getNextStartedActivity();
		// The install is asked for through an ACTION_VIEW intent with the package-archive type on
		// an .apk file.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().getPath().endsWith(".apk"));
	}

	@Test
	public void forcedCurrentAndSilentChecks() throws Exception {
		SetActivity set = launch(SetActivity.class, null);
		// the version installed: said so when asked
		set.findViewById(R.id.rlayout_set_update).performClick();
		// With no version property set, a manual check must report the installed version as
		// current.
		assertTrue(waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

		// a forced one: no cancel, only leaving the app
		System.setProperty("apistub.version", "force");
		advance(700);
		set.findViewById(R.id.rlayout_set_update).performClick();
		AlertDialog forced = waitForDialog();
		assertEquals("请更新到最新版本", ((TextView) forced.findViewById(R.id.p_title)).getText().toString());
		// A forced update offers 退出 as its negative button instead of 取消.
		assertEquals("退出", forced.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		forced.dismiss();

		// an optional one found by the silent check: offered once a day
		System.setProperty("apistub.version", "newer");
		// checkUpdate(false) is the silent check; its first run must offer the optional version.
		com.dalravik.tingting.update.UpdateManager.getInstance().checkUpdate(false);
		AlertDialog offered = waitForDialog();
		assertTrue(((TextView) offered.findViewById(R.id.p_title)).getText().toString().startsWith("发现新版本"));
		offered.dismiss();
		server.calls.clear();
		com.dalravik.tingting.update.UpdateManager.getInstance().checkUpdate(false);
		assertTrue(waitFor(() -> lastStubCall("/version/update") != null));
		settle();
		// The second silent check still queries the server, but no new dialog may show, so the
		// latest dialog stays the dismissed one.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// ---- usage reports ----

	@Test
	public void installActiveConnectAndHourlyHeartbeat() throws Exception {
		// The report addresses are pointed at this test's server before any report is made.
		pointReportsAtTheStandIn();
		ChannelOperation.active();
		ChannelOperation.install();
		// The first active comes before any install; because exactly one active record exists
		// after the second call below, that first call must not count.
		assertTrue(waitFor(() -> records("install") == 1 && AppPrefs.isDcInstalled()));
		// active only after the install, once
		ChannelOperation.active();
		assertTrue(waitFor(() -> records("active") == 1 && AppPrefs.isDcActive()));
		// Repeated install and active calls must add no records; the counts are checked again
		// after settling.
		ChannelOperation.install();
		ChannelOperation.active();
		ChannelOperation.requestNet();
		assertTrue(waitFor(() -> records("connect") == 1));
		settle();
		assertEquals(1, records("install"));
		assertEquals(1, records("active"));

		// the heartbeat alarm starts the heartbeat service, which reports now and every hour
		app().sendBroadcast(new Intent("com.dalravik.tingting.HEARTBEAT").setClass(app(), KeepStartingReceiver.class));
		settle();
		Intent start = shadowApp().getNextStartedService();
		assertEquals(HeartbeatService.class.getName(), start.getComponent().getClassName());
		ServiceController<HeartbeatService> heartbeat = Robolectric.buildService(HeartbeatService.class, start).create()
				.startCommand(0, 1);
		services.add(heartbeat);
		assertTrue(waitFor(() -> records("heartbeat") == 1));
		// 3600000 ms is one hour; advancing by it must yield exactly the second heartbeat.
		advance(3600000L);
		assertTrue(waitFor(() -> records("heartbeat") == 2));
	}

	// ---- helpers ----

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static ShadowApplication shadowApp() {
		return Shadows.shadowOf(app());
	}

	/** Logs user 1 in with a session the stand-in knows. */
	private void logIn() {
		MySettingsTest.logIn(server, null);
	}

	/** The push service's answer to a bind, as it broadcasts it. */
	private static void bind(String channel) throws Exception {
		// setPackage limits the broadcast to this app's receivers.
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app().getPackageName());
		intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
		intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
		// The content is JSON carrying user_id 1 and the given channel id.
		intent.putExtra(PushMessageReceiver.EXTRA_CONTENT, "{\"user_id\":\"1\",\"channel_id\":\"" + channel + "\"}");
		app().sendBroadcast(intent);
		settle();
	}

	/** A pass-through message, as the push service broadcasts it. */
	private static void message(String json) throws Exception {
		Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app().getPackageName());
		intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, json);
		app().sendBroadcast(intent);
		settle();
	}

	private static AlertDialog waitForDialog() throws Exception {
		// A one-element array lets the lambda store the dialog it found, since a captured local
		// must stay effectively final.
		Dialog[] found = new Dialog[1];
		assertTrue(waitFor(() -> {
			found[0] = ShadowDialog.getLatestDialog();
			// Only a showing dialog that has the p_title view qualifies, so dismissed or unrelated
			// dialogs are skipped.
			return found[0] != null && found[0].isShowing() && found[0].findViewById(R.id.p_title) != null;
		}));
		return (AlertDialog) found[0];
	}

	/**
	 * The report addresses are fixed when the class is first used; a run's server stays where it
	 * is, but each test here has its own stand-in.
	 */
	private static void pointReportsAtTheStandIn() throws Exception {
		// Each pair names a static field of ChannelOperation and the path joined to
		// Platform.baseUrl.
		String[][] fields = {{"INSTALLURL", "/record/install"}, {"ACTIVIEURL", "/record/active"},
				{"CONNECTURL", "/record/connect"}};
		for (String[] f : fields) {
			java.lang.reflect.Field field = ChannelOperation.class.getDeclaredField(f[0]);
			field.setAccessible(true);
			// A null target sets the static field.
			field.set(null, Platform.baseUrl + f[1]);
		}
	}

	/** The reports of the kind the stand-in received. */
	private int records(String kind) {
		int n = 0;
		// Counts over a copy, so a report added while the loop runs does not disturb the
		// iteration.
		for (Map<String, Object> r : new ArrayList<Map<String, Object>>(server.seed.list("collect_records"))) {
			n += kind.equals(r.get("kind")) ? 1 : 0;
		}
		return n;
	}
}
