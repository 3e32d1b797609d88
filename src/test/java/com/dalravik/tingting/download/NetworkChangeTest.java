package com.dalravik.tingting.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Network changes seen by the main screen (HomeMessageHandler 257-260): Wi-Fi lost pauses the
 * downloads, Wi-Fi back resumes them from the partial file; mobile data obeys the download setting.
 */
public class NetworkChangeTest extends DownloadTestBase {

	/** A11: Wi-Fi down stops the running transfer where it is; Wi-Fi up finishes the queue. */
	@Test
	public void wifiDownPausesAndWifiUpResumes() throws Exception {
		queue(5, "民谣时光", 16, 17);
		HomeActivity home = openDownloadTab();

		// the service's callbacks are held while the first transfer starts, so Wi-Fi drops mid-way
		synchronized (service) {
			DownloadUtil.notifyDownloadService(home);
			deliverStarts();
			assertTrue(waitOn(DownloadService::isCurrentLoading));
			change(ConnectivityManager.TYPE_WIFI, false);
			assertEquals(1, deliverStarts());
		}
		for (int i = 0; i < 100 && DownloadService.isCurrentLoading(); i++) {
			Thread.sleep(50);
		}
		idleScreens();
		DownloadAudioListInfo paused = row(16);
		assertEquals(DownloadEnumFlag.WAIT, paused.getDownload_flag());
		assertTrue(paused.getDownload_length() > 0 && paused.getDownload_length() < served(16).length);
		assertEquals(0, row(17).getDownload_length());

		// Wi-Fi comes back and mobile data, which the user does not download on, hands over to it
		change(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(home.getString(R.string.set_donwload_flag), prompt());
		assertEquals(0, deliverStarts());
		network(ConnectivityManager.TYPE_MOBILE, false);
		change(ConnectivityManager.TYPE_WIFI, true);
		assertEquals(1, deliverStarts());
		assertTrue(waitOn(() -> finished(16) && finished(17) && !DownloadService.isCurrentLoading()));
		assertArrayEquals(served(16), file(row(16).getFile_path()));
	}

	/** Mobile data up with waiting downloads: without the setting the user is asked and nothing starts. */
	@Test
	public void mobileDataObeysTheDownloadSetting() throws Exception {
		queue(5, "民谣时光", 16);
		HomeActivity home = openDownloadTab();
		change(ConnectivityManager.TYPE_WIFI, false);
		deliverStarts();

		change(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(home.getString(R.string.set_donwload_flag), prompt());
		assertEquals(0, deliverStarts());

		AppPrefs.setAudioDownload(true);
		change(ConnectivityManager.TYPE_MOBILE, false);
		change(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(home.getString(R.string.use_2g3g4g_download), prompt());
		assertEquals(1, deliverStarts());
		assertTrue(waitOn(() -> finished(16) && !DownloadService.isCurrentLoading()));
	}

	/** A stream that stalled while it should play resumes when Wi-Fi is back, not on mobile data. */
	@Test
	public void wifiBackResumesPlayback() throws Exception {
		openDownloadTab();
		AudioServiceController player = AudioServiceController.getInstance();
		PlayOperationHelper.toPlayLive(3);
		assertTrue(waitOn(player::isPlaying));
		// the stream stalls with the network; the user did not pause
		change(ConnectivityManager.TYPE_WIFI, false);
		player.pause();
		idleScreens();

		change(ConnectivityManager.TYPE_MOBILE, true);
		assertFalse(player.isPlaying());
		change(ConnectivityManager.TYPE_WIFI, true);
		assertTrue(waitOn(player::isPlaying));
	}

	/** The network changes and the system announces it. */
	private void change(int type, boolean connected) throws Exception {
		network(type, connected);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idleScreens();
	}

	private static String prompt() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
		dialog.dismiss();
		return text;
	}
}
