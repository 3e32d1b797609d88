package com.dalravik.tingting.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.receiver.KeepStartingReceiver;
import com.dalravik.tingting.services.HeartbeatService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;

import apistub.ApiStubServer;

/**
 * What the application does when the process starts: the push binding, the image loader, the
 * play cache folder and the heartbeat alarm.
 */
public class AppStartupTest extends AppTest {

	@Test
	public void startupBindsPushAndPreparesTheApp() throws Exception {
		TTApplication app = (TTApplication) RuntimeEnvironment.getApplication();
		// The push service answers the start with onBind: the channel is kept and registered.
		assertTrue(waitFor(() -> bindCall("/push/bind_device") != null
				&& bindCall("/push/bind_user/direct") != null));
		String channel = AppPrefs.getBaiduChannelId();
		assertTrue(channel.matches("\\d{19}"));
		assertEquals(channel, bindCall("/push/bind_device").get("channel_id"));

		assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
		assertTrue(new File(AudioUtil.CACHE_DIR).isDirectory());

		// The heartbeat alarm goes to KeepStartingReceiver, which starts the heartbeat service.
		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		Intent alarm = Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(KeepStartingReceiver.class.getName(), alarm.getComponent().getClassName());
		new KeepStartingReceiver().onReceive(app, alarm);
		assertEquals(HeartbeatService.class.getName(),
				Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/** The parameters of the stand-in's first call to the path, or null. */
	private java.util.Map<String, String> bindCall(String path) {
		java.util.List<ApiStubServer.Req> calls = stubCalls(path);
		return calls.isEmpty() ? null : calls.get(0).params;
	}
}
