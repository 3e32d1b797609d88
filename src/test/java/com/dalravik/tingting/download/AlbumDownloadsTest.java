package com.dalravik.tingting.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.ui.activity.download.AlbumShowListActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * An album's downloads (AlbumShowListActivity, opened from the Download tab): the order synced
 * with AUDIO_ORDER, reversing it, playing a file offline and deleting one.
 */
public class AlbumDownloadsTest extends DownloadTestBase {

	/** B17: the album's downloads in the server's order; tap plays the file; edit mode deletes. */
	@Test
	public void albumDownloadsSyncPlayAndDelete() throws Exception {
		// fetched in another order than the album's episodes
		fetch(17, 16);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		intent.putExtra("pageIndex", 2);
		HomeActivity home = open(HomeActivity.class, intent);
		ListView albums = home.findViewById(R.id.download_listview);
		assertTrue(waitOn(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1
				&& screenText(home).contains("民谣时光")));
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		Activity page = follow(home);
		assertTrue(page instanceof AlbumShowListActivity);

		ListView list = page.findViewById(R.id.download_album_list);
		assertTrue(waitOn(() -> names(list).equals("audio 16,audio 17")));
		assertEquals("17,16", lastStubCall("/album/audio/order").get("vod_id_list"));
		assertEquals("1", lastStubCall("/album/audio/order").get("subject_type"));
		assertEquals("5", lastStubCall("/album/audio/order").get("subject_id"));
		page.findViewById(R.id.album_show_Linear).performClick();
		assertEquals("audio 17,audio 16", names(list));

		// a download of the album that ends while the page is open joins the list
		fetch(18);
		assertTrue(waitOn(() -> list.getAdapter().getCount() == 3));

		list.getChildAt(0).findViewById(R.id.album_List_LineraLayout).performClick();
		AudioServiceController player = AudioServiceController.getInstance();
		String path = row(17).getFile_path();
		assertTrue(waitOn(() -> player.isPlaying() && path.equals(player.getCurrentMediaUrl())));

		page.findViewById(R.id.title_right2).performClick();
		assertEquals("完成", ((TextView) page.findViewById(R.id.title_right2)).getText().toString());
		assertTrue(waitOn(() -> list.getChildCount() > 0
				&& list.getChildAt(0).findViewById(R.id.album_show_delete).isShown()));
		String deleted = names(list).split(",")[0];
		int vodId = Integer.parseInt(deleted.substring(6));
		String file = row(vodId).getFile_path();
		list.getChildAt(0).findViewById(R.id.album_show_delete).performClick();
		assertTrue(waitOn(() -> list.getAdapter().getCount() == 2));
		assertFalse(names(list).contains(deleted));
		assertNull(row(vodId));
		assertFalse(new File(file).exists());

		// opened again after a download of the album ended, the page syncs the order anew
		page.findViewById(R.id.title_left1).performClick();
		assertTrue(page.isFinishing());
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		Activity again = follow(home);
		ListView list2 = again.findViewById(R.id.download_album_list);
		assertTrue(waitOn(() -> names(list2).equals("audio 16,audio 18")));
		assertEquals("18,16", lastStubCall("/album/audio/order").get("vod_id_list"));
	}

	private static String names(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			out.append(out.length() > 0 ? "," : "").append(((com.dalravik.tingting.bean.DownloadAudioListInfo) item).getAudio_name());
		}
		return out.toString();
	}
}
