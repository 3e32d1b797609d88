package com.dalravik.tingting.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;


/**
 * The Download tab (DownloadFragment): the queue run by DownloadService one item at a time, start
 * and pause all, resuming a partial file with a Range request, the downloaded albums and the
 * storage bar.
 */
public class DownloadTabTest extends DownloadTestBase {

	/** B16: start all, pause all mid-transfer, start again: the partial file is completed. */
	@Test
	public void startPauseAndResumeAll() throws Exception {
		queue(5, "民谣时光", 16, 17);
		// 200 MB free on the storage
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 51200, 51200);
		HomeActivity home = openDownloadTab();
		ListView list = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> rows(list) == 2));
		assertTrue(screenText(home).contains("audio 16\n"));
		assertEquals("全部开始", text(home, R.id.download_all_Textview));

		// the service's callbacks are held while the first transfer starts, so the pause lands mid-way
		synchronized (service) {
			home.findViewById(R.id.download_suspend_linearLayout).performClick();
			assertTrue(waitOn(() -> DownloadService.isCurrentLoading() && "全部暂停".equals(text(home, R.id.download_all_Textview))));
			home.findViewById(R.id.download_suspend_linearLayout).performClick();
			confirm();
			assertTrue(waitOn(() -> "全部开始".equals(text(home, R.id.download_all_Textview))));
		}
		// the transfer stops at its next chunk (the looper waits, so the start's own refresh comes after)
		for (int i = 0; i < 100 && DownloadService.isCurrentLoading(); i++) {
			Thread.sleep(50);
		}
		idleScreens();
		assertEquals("全部开始", text(home, R.id.download_all_Textview));
		DownloadAudioListInfo paused = row(16);
		assertEquals(DownloadEnumFlag.SUSPEND, paused.getDownload_flag());
		int total = served(16).length;
		assertTrue(paused.getDownload_length() < total);
		assertEquals(total, paused.getContent_length());
		assertEquals(DownloadEnumFlag.SUSPEND, row(17).getDownload_flag());
		assertEquals(0, row(17).getDownload_length());

		home.findViewById(R.id.download_suspend_linearLayout).performClick();
		assertTrue(waitOn(() -> finished(16) && finished(17)));
		assertArrayEquals(served(16), file(row(16).getFile_path()));
		assertArrayEquals(served(17), file(row(17).getFile_path()));
		// the emptied queue hands over to the downloaded albums, with the space they take
		assertTrue(waitOn(() -> screenText(home).contains("民谣时光")));
		assertEquals("156.3K", text(home, R.id.download_use_space));
		assertEquals(200, ((ProgressBar) home.findViewById(R.id.download_progressBar)).getMax());
	}

	/** A queued audio deleted in edit mode leaves the queue, the cache and its partial file. */
	@Test
	public void deleteQueuedAudio() throws Exception {
		HomeActivity home = queueTwoInEditMode();
		ListView list = home.findViewById(R.id.download_listview);
		// the row's delete area acts on touch down
		list.getChildAt(0).findViewById(R.id.download_elete_LinearLayout)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idleScreens();
		assertEquals(1, DownloadService.downloadList.size());
		assertNull(row(16));
		assertEquals(1, rows(list));
	}

	/** The queue cleared in edit mode hands over to the album tab, out of edit mode. */
	@Test
	public void clearQueueInEditMode() throws Exception {
		HomeActivity home = queueTwoInEditMode();
		// the buttons' listeners take one tap a frame
		idleScreens();
		home.findViewById(R.id.download_clear).performClick();
		confirm();
		idleScreens();
		assertEquals(0, DownloadService.downloadList.size());
		assertEquals("删除", text(home, R.id.download_delete));
	}

	/** A downloaded album deleted from the album tab leaves with its rows and files. */
	@Test
	public void deleteDownloadedAlbum() throws Exception {
		fetch(16);
		String path = row(16).getFile_path();
		HomeActivity home = openDownloadTab();
		ListView list = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> rows(list) == 1 && screenText(home).contains("民谣时光")));
		home.findViewById(R.id.download_delete).performClick();
		list.getChildAt(0).findViewById(R.id.img_foreground_deldete).performClick();
		confirm();
		assertTrue(waitOn(() -> rows(list) == 0));
		assertNull(row(16));
		assertFalse(new File(path).exists());
		assertTrue(screenText(home).contains(home.getString(R.string.download_no_data)));
	}

	/** The album asked about is deleted though another album's download ends while the dialog is open. */
	@Test
	public void deleteAlbumAfterAnotherAlbumFinishes() throws Exception {
		fetch(16);
		HomeActivity home = openDownloadTab();
		ListView list = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> rows(list) == 1 && screenText(home).contains("民谣时光")));
		home.findViewById(R.id.download_delete).performClick();
		list.getChildAt(0).findViewById(R.id.img_foreground_deldete).performClick();
		// a new album's download ends meanwhile: the list is reloaded with it first
		queue(6, "夜读", 18);
		DownloadUtil.notifyDownloadService(RuntimeEnvironment.getApplication());
		deliverStarts();
		assertTrue(waitOn(() -> finished(18) && !DownloadService.isCurrentLoading() && rows(list) == 2));
		confirm();
		assertTrue(waitOn(() -> rows(list) == 1));
		assertNull(row(16));
		assertTrue(finished(18));
		assertTrue(screenText(home).contains("夜读"));
	}

	/** B16: an album's delete button shows only while the tab is in edit mode. */
	@Test
	public void albumDeleteButtonFollowsEditMode() throws Exception {
		fetch(16);
		HomeActivity home = openDownloadTab();
		ListView list = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> rows(list) == 1 && screenText(home).contains("民谣时光")));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_foreground_deldete).getVisibility());
		home.findViewById(R.id.download_delete).performClick();
		idleScreens();
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_foreground_deldete).getVisibility());
		home.findViewById(R.id.download_delete).performClick();
		idleScreens();
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_foreground_deldete).getVisibility());
	}

	/** Two audios queued, the download tab open and in edit mode. */
	private HomeActivity queueTwoInEditMode() throws Exception {
		queue(5, "民谣时光", 16, 17);
		HomeActivity home = openDownloadTab();
		ListView list = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> rows(list) == 2));
		home.findViewById(R.id.download_delete).performClick();
		assertEquals("完成", text(home, R.id.download_delete));
		return home;
	}

	private static int rows(ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private static void confirm() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
