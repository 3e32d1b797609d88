package com.dalravik.tingting.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Window;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.lib.MediaCore;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.my.PlayHistoryActivity;
import com.dalravik.tingting.ui.activity.my.SetActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apistub.Seed;

/**
 * The rules playback rests on: advert ranges skipped, retry after an error, the mobile-data guard,
 * the position a play history row keeps, and the last session restored at start.
 */
public class PlaybackRulesTest extends AppTest {

	private final AudioServiceController player = AudioServiceController.getInstance();

	/** The player's data cache is a singleton: no test starts with another's play, before or after. */
	@Before
	@After
	public void freshPlayer() throws Exception {
		PlayerTests.reset();
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).clearPlayHistory();
	}

	/** A pre-roll (from 0) is started after; a range reached while playing is jumped over. */
	@Test
	public void advertRangesAreSkipped() throws Exception {
		AppPrefs.setAdvertPointStatus(true);
		audio(5).put("ad_area", Arrays.asList(Seed.map("time", 1, "btime", 0, "etime", 1),
				Seed.map("time", 2, "btime", 2, "etime", 4)));
		PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2);
		assertTrue(waitFor(player::isPlaying));
		assertTrue(player.getCurrentPosition() >= 1000);
		Thread.sleep(1200);
		advance(1000);
		assertTrue(player.getCurrentPosition() >= 4000);
	}

	/**
	 * An audio that cannot be opened stops with "播放失败" and the refresh button; once it can be
	 * opened, a tap on the button plays it. When the network goes while an audio opens, the
	 * buffering watchdog (5 s) stops it the same way.
	 */
	@Test
	public void retryAfterAnError() throws Exception {
		File late = new File(RuntimeEnvironment.getApplication().getCacheDir(), "late.wav");
		audio(5).put("play_url", late.getPath());
		audio(6).put("play_url", "http://127.0.0.1:1/6.wav");
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2);
		assertTrue(waitFor(() -> AppPrefs.getPlayType() == EnumPlayType.PLAYTYPE_DEMAND));
		FmPlayerActivity screen = PlayerTests.open(page);
		screen.findViewById(R.id.play_pause).performClick();
		assertTrue(waitFor(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(waitFor(() -> screen.findViewById(R.id.play_refresh).isShown()));
		assertFalse(player.isPlaying());

		try (FileOutputStream out = new FileOutputStream(late)) {
			out.write(fetch(server.getBaseUrl() + "/media/audio/late.wav"));
		}
		screen.findViewById(R.id.play_refresh).performClick();
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 5));
		assertTrue(waitFor(() -> !screen.findViewById(R.id.play_refresh).isShown()));

		// the next audio's host can't be reached, and the network goes while it opens
		ShadowToast.reset();
		settle();
		screen.findViewById(R.id.next).performClick();
		settle();
		ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		Thread.sleep(5000);
		assertTrue(waitFor(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(waitFor(() -> screen.findViewById(R.id.play_refresh).isShown()));
		assertFalse(player.isPlaying());
	}

	/** On mobile data without the setting, playback pauses and the dialog leads to the settings. */
	@Test
	public void mobileDataGuard() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayLive(1);
		assertTrue(waitFor(() -> AppPrefs.getPlayType() == EnumPlayType.PLAYTYPE_LIVE));
		assertFalse(player.isPlaying());
		FmPlayerActivity screen = PlayerTests.open(page);
		screen.findViewById(R.id.play_pause).performClick();
		assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		assertFalse(player.isPlaying());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.set_play_flag), Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> !dialog.isShowing()));
		assertEquals(SetActivity.class.getName(),
				Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// with mobile-data playback switched on in the settings, play plays
		AppPrefs.setPlayOn4G(true);
		settle();
		screen.findViewById(R.id.play_pause).performClick();
		assertTrue(waitFor(player::isPlaying));
	}

	/**
	 * Pausing keeps the position in the history, which the history screen and the mini player's
	 * popup show in minutes and seconds; within 2 s of the end it keeps 0.
	 */
	@Test
	public void historyKeepsPositionUnlessNearTheEnd() throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2);
		assertTrue(waitFor(player::isPlaying));
		player.seekTo(2000);
		advance(1000);
		player.pause();
		PlayHistoryBean row = lastHistory();
		assertEquals(5, row.getVod_id());
		assertTrue(row.getAlbum_play_time() >= 2000 && row.getAlbum_play_time() < 3500);
		String listened = "00:0" + row.getAlbum_play_time() / 1000;
		PlayHistoryActivity history = launch(PlayHistoryActivity.class, null);
		assertTrue(waitFor(() -> listened.equals(text(history.getWindow(), R.id.play_history_item1_message2))));
		page.findViewById(R.id.mini_player_left_tv).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		advance(600);
		// no favourite stations: the first tab's answer is in before the history tab is picked
		assertTrue(waitFor(() -> popup.findViewById(R.id.mini_player_pop_empty).isShown()));
		popup.findViewById(R.id.mini_player_pop_top_right).performClick();
		assertTrue(waitFor(() -> listened.equals(text(popup.getWindow(), R.id.mini_player_pop_item_time))));

		player.play();
		assertTrue(waitFor(player::isPlaying));
		player.seekTo(3500);
		advance(1000);
		player.pause();
		assertEquals(0, lastHistory().getAlbum_play_time());
	}

	/** The next start loads the last session paused, at the audio and the position it was paused at. */
	@Test
	public void lastSessionIsRestoredPaused() throws Exception {
		// the playlist is kept on the external storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2, 0, 6, 0);
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 6));
		player.seekTo(2500);
		advance(1000);
		player.pause();
		settle();
		int paused = lastHistory().getAlbum_play_time();
		assertTrue(paused >= 2500);

		// the app starts again: a new process has a new media core, player cache and service
		Application app = RuntimeEnvironment.getApplication();
		player.unbindAudioService(app);
		MediaCore.getExistingInstance().destroy();
		PlayerTests.reset();
		AudioService service = Robolectric.buildService(AudioService.class).create().get();
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
				service.onBind(null));
		Activity page = PlayerTests.page();
		assertTrue(waitFor(() -> player.hasMedia() && player.getVodId() == 6));
		assertTrue(waitFor(() -> player.getCurrentPosition() == paused));
		settle();
		assertFalse(player.isPlaying());
		assertTrue(screenText(page).contains("打灯谜"));
	}

	private static byte[] fetch(String url) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = new URL(url).openStream()) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		}
		return out.toByteArray();
	}

	private Map<String, Object> audio(int id) {
		return Seed.byId(server.seed.list("audios"), id);
	}

	private static String text(Window window, int id) {
		TextView view = (TextView) window.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	private static PlayHistoryBean lastHistory() {
		List<PlayHistoryBean> rows = LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).getPlayHistories(1, 20);
		return rows.get(0);
	}
}
