package com.dalravik.tingting.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;
import com.dalravik.tingting.ui.activity.my.SetActivity;
import com.dalravik.tingting.ui.activity.privateradio.ProgramByRadioDetailActivity;
import com.dalravik.tingting.util.IntentExtras;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Adding downloads from the screens that offer them: the request of the list to fetch, the rows
 * queued in the local cache and the start of the download service; off Wi-Fi the user is asked
 * first.
 */
public class DownloadAddTest extends DownloadTestBase {

	/**
	 * B15: an audio's download icon on an album's page fetches that audio; "download all" then
	 * queues only the album's audios not stored yet.
	 */
	@Test
	@Config(qualifiers = "h1200dp")
	public void albumPageQueuesAudioThenRestOfAlbum() throws Exception {
		AlbumDetailActivity page = openAlbum(5);
		ListView list = page.findViewById(R.id.xlist_detail_album);
		assertTrue(waitOn(() -> row(list, "旅途") != null));
		row(list, "旅途").findViewById(R.id.img_ablum_audio_down).performClick();
		assertTrue(waitOn(() -> waiting().size() == 1));
		assertEquals("17", lastStubCall("/download/album").get("vod_id_list"));
		assertEquals(page.getString(R.string.download_add_success), ShadowToast.getTextOfLatestToast());
		// the service started with the new row fetches it
		assertEquals(1, deliverStarts());
		assertTrue(waitOn(() -> finished(17) && !DownloadService.isCurrentLoading()));
		assertArrayEquals(served(17), file(row(17).getFile_path()));

		page.findViewById(R.id.txt_all_download).performClick();
		assertTrue(waitOn(() -> waiting().size() == 2));
		assertEquals("", lastStubCall("/download/album").get("vod_id_list"));
		assertEquals("民谣时光", LocalCacheDao.getInstance(page).getDownloadAlbum(5).title);
		assertEquals(1, deliverStarts());
		assertTrue(waitOn(() -> finished(16) && finished(18) && !DownloadService.isCurrentLoading()));
	}

	/** B15: "download all" on a private radio's programme page queues the programme's audios. */
	@Test
	public void programmePageQueuesProgramme() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramByRadioDetailActivity.class);
		intent.putExtra(IntentExtras.KEY_RADIO_ID, 1);
		intent.putExtra(IntentExtras.KEY_PROGRAMME_ID, 1);
		intent.putExtra(IntentExtras.KEY_USER_FM_ID, 2);
		ProgramByRadioDetailActivity page = open(ProgramByRadioDetailActivity.class, intent);
		assertTrue(waitOn(() -> screenText(page).contains("秦汉风云")));
		idleScreens();
		page.findViewById(R.id.my_program_detail_download_all).performClick();

		assertTrue(waitOn(() -> waiting().size() == 2));
		assertEquals("1", lastStubCall("/download/programme").get("fm_programme_id"));
		assertEquals("秦汉风云", LocalCacheDao.getInstance(page).getDownloadAlbum(1).title);
		assertEquals(1, deliverStarts());
		assertTrue(waitOn(() -> finished(34) && finished(35) && !DownloadService.isCurrentLoading()));
	}

	/** Off Wi-Fi without the mobile-data setting: a prompt leads to the settings, nothing is fetched. */
	@Test
	public void mobileDataAsksBeforeDownloading() throws Exception {
		AlbumDetailActivity page = openAlbum(5);
		onMobileData();
		page.findViewById(R.id.txt_all_download).performClick();

		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals(page.getString(R.string.set_donwload_flag), message(prompt));
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleScreens();
		assertEquals(SetActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertNull(lastStubCall("/download/album"));
		assertTrue(waiting().isEmpty());

		// with mobile-data downloads allowed, the prompt only warns and the album is queued
		AppPrefs.setAudioDownload(true);
		page.findViewById(R.id.txt_all_download).performClick();
		prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(page.getString(R.string.use_2g3g4g_download), message(prompt));
		assertTrue(waitOn(() -> waiting().size() == 3));
	}

	private AlbumDetailActivity openAlbum(int id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class);
		intent.putExtra("albumid", id);
		AlbumDetailActivity page = open(AlbumDetailActivity.class, intent);
		assertTrue(waitOn(() -> lastStubCall("/album/detail") != null));
		idleScreens();
		return page;
	}

	/** The audio row of the list whose title holds the text, or null. */
	private static View row(ListView list, String title) {
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.txt_ablum_audio_title);
			if (name != null && name.getText().toString().contains(title)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static String message(AlertDialog dialog) {
		TextView text = dialog.findViewById(android.R.id.message);
		assertNotNull(text);
		return text.getText().toString();
	}

	private static void onMobileData() {
		network(ConnectivityManager.TYPE_WIFI, false);
		network(ConnectivityManager.TYPE_MOBILE, true);
	}

	private static List<DownloadAudioListInfo> waiting() {
		Application app = RuntimeEnvironment.getApplication();
		return LocalCacheDao.getInstance(app).getWaitingDownloads();
	}
}
