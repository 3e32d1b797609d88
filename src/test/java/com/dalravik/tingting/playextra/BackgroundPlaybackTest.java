/*
 * Plays station 3 before each test through Playback, then drives its AudioService from outside the
 * screens. It checks the foreground notification and the views inflated from it, the
 * remote-control broadcasts, the audio-focus listener the service registered, and the noisy and
 * headset-plug broadcasts. Pauses are checked right after a settled broadcast, and resumes are
 * checked through waitFor. The notification's stop is followed in one test by a play-all on album
 * 7. In another test it is followed by waiting past the 5 s buffering watchdog with a default
 * uncaught-exception handler that collects failures.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.AudioService;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apistub.Seed;

/**
 * Playback that goes on behind the screens: the AudioService's notification, the remote-control
 * broadcasts, audio focus and the headphones being pulled out.
 */
public class BackgroundPlaybackTest extends AppTest {

	private Playback playback;
	private AudioService service;
	private AudioServiceController player;

	@Before
	public void playStation() throws Exception {
		playback = Playback.station(3);
		service = playback.service();
		player = AudioServiceController.getInstance();
	}

	@After
	public void stopPlayer() {
		playback.release();
	}

	@Test
	public void notificationShowsWhatPlaysAndRemoteBroadcastsControlIt() throws Exception {
		assertTrue(waitFor(() -> Shadows.shadowOf(service).getLastForegroundNotification() != null));
		Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
		// The test expects the foreground id to be 3, and a notification under that same id in the
		// NotificationManager.
		assertEquals(3, Shadows.shadowOf(service).getLastForegroundNotificationId());
		assertNotNull(Shadows.shadowOf(notifications()).getNotification(3));
		assertEquals(R.layout.notification, notification.contentView.getLayoutId());
		assertTrue(notificationText(notification).contains("京华交通广播"));

		// PLAYPAUSE toggles. The first one pauses and also clears the play state kept in AppPrefs,
		// and the second one resumes.
		send(AudioService.ACTION_REMOTE_PLAYPAUSE);
		assertFalse(player.isPlaying());
		assertFalse(AppPrefs.isCurPlayState());
		send(AudioService.ACTION_REMOTE_PLAYPAUSE);
		assertTrue(waitFor(player::isPlaying));
		send(AudioService.ACTION_REMOTE_PAUSE);
		assertFalse(player.isPlaying());
		send(AudioService.ACTION_REMOTE_PLAY);
		assertTrue(waitFor(player::isPlaying));
	}

	@Test
	public void focusLossAndNoisyPauseAndFocusGainResumes() throws Exception {
		// the service asked for the focus once its station was prepared
		ShadowAudioManager audio = Shadows.shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE));
		assertTrue(waitFor(() -> audio.getLastAudioFocusRequest() != null));
		// The listener comes from the recorded request, so calling it directly acts as the
		// system's focus changes would.
		AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
		// A transient loss pauses, and the GAIN that follows is expected to resume without a user
		// action.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(player.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(waitFor(player::isPlaying));

		send(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		assertFalse(player.isPlaying());
		// plugging the headset back in resumes what the user had playing
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		assertTrue(waitFor(player::isPlaying));
	}

	/** After the notification's stop (×), play all on an album's page plays again. */
	@Test
	public void notificationStopThenPlayAllPlays() throws Exception {
		tap(R.id.stop);
		assertFalse(player.isPlaying());
		// The key "albumid" is all lower case, unlike the "albumId" extra of the anchor screen.
		// Album 7's first audio is expected to be vod 23.
		AlbumDetailActivity album = launch(AlbumDetailActivity.class, new Intent().putExtra("albumid", 7));
		settle();
		album.findViewById(R.id.txt_detail_album_play).performClick();
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 23));
	}

	/**
	 * The notification's next (⏭) opens an audio whose host can't be reached, and its stop (×) is
	 * tapped while it still opens: nothing fails when the 5 s buffering watchdog would have run.
	 */
	@Test
	public void notificationStopWhileOpeningEndsTheBufferingWatchdog() throws Exception {
		Seed.byId(server.seed.list("audios"), 6).put("play_url", "http://127.0.0.1:1/6.wav");
		// The handler may be called from any thread, so the list must take concurrent adds.
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			PlayOperationHelper.toPlayDemand(2, 2);
			assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 5));
			// The forward button is expected to move from audio 5 to audio 6, whose play_url was
			// set above.
			tap(R.id.forward);
			assertTrue(waitFor(() -> player.getVodId() == 6));
			tap(R.id.stop);
			// 5.5 s passes the 5 s watchdog by half a second, so its run, if any, falls inside the
			// wait.
			Thread.sleep(5500);
			settle();
			assertTrue(crashes.toString(), crashes.isEmpty());
		} finally {
			// Restored in finally so that later tests get the earlier handler back, even when an
			// assertion fails.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	/** A tap on a button of the notification, once it shows. */
	private void tap(int id) throws Exception {
		assertTrue(waitFor(() -> Shadows.shadowOf(service).getLastForegroundNotification() != null));
		Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
		// RemoteViews.apply inflates a fresh copy of the notification's views with their click
		// intents set, so performClick fires the same action a tap on the notification would.
		notification.contentView.apply(service, new android.widget.FrameLayout(service)).findViewById(id).performClick();
		settle();
	}

	private static void send(String action) throws Exception {
		// Sent to the whole application, and settle lets the receivers run before the caller
		// asserts.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		settle();
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The texts of the notification's views. */
	private String notificationText(Notification notification) {
		// Inflated the same way as in tap, so the texts are read from views built from the
		// notification's RemoteViews.
		android.view.View view = notification.contentView.apply(service, new android.widget.FrameLayout(service));
		return viewText(view);
	}
}
