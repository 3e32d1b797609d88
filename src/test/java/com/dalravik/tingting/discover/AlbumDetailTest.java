/*
 * Opens album 7 as logged-in user 1 and works through its page in one pass: header and episode
 * list, the sort toggle, playing an episode, favourite, comments, share and download-all. Each tap
 * is checked by the request the stub server last recorded for its path or by the intent the page
 * started. settle or waitFor lets the asynchronous call finish first.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An album's page (AlbumDetailActivity) as a search result or a home tile opens it. */
public class AlbumDetailTest extends DiscoverTest {

	@Test
	public void albumShowsAudiosAndItsButtonsAct() throws Exception {
		login(1);
		AlbumDetailActivity album = launch(AlbumDetailActivity.class, new Intent().putExtra("albumid", 7));
		settle();
		String shown = screenText(album);
		assertTrue(shown, shown.contains("三国演义评书\n主播 : \n林晓\n"));
		assertTrue(shown, shown.contains("播放全部（5）"));
		ListView list = (ListView) album.findViewById(R.id.xlist_detail_album);
		// The default order is ascending: episode 1 sits above episode 5.
		assertTrue(viewText(list).indexOf("第1集") < viewText(list).indexOf("第5集"));

		// sort: newest first
		album.findViewById(R.id.img_detail_album_order).performClick();
		settle();
		// The toggle requests the list again with sequence=2, and the list flips to 5 before 1.
		assertEquals("2", lastStubCall("/album/audio/list").get("sequence"));
		assertTrue(viewText(list), viewText(list).indexOf("第5集") < viewText(list).indexOf("第1集"));

		// one audio plays
		tapRow(list, "第3集 草船借箭");
		assertTrue(waitFor(() -> lastStubCall("/play/vod") != null));
		// The playlist id is built from the album id: album 7 gives album_7.
		assertEquals("album_7", lastStubCall("/play/vod").get("playlist_id"));

		// favourite
		album.findViewById(R.id.txt_favorite).performClick();
		settle();
		assertEquals("7", lastStubCall("/favorite/add").get("favorite_id"));

		// comment opens the comments of the album
		album.findViewById(R.id.txt_comment).performClick();
		Intent comment = started(album);
		assertTrue(comment.getComponent().getClassName().endsWith("TingtingCommentActivity"));

		// share: the panel, a platform picked, done
		album.findViewById(R.id.txt_share).performClick();
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, panel.getListView().getAdapter().getCount());
		// Picks the third of the four share targets; a toast confirms success.
		panel.getListView().performItemClick(null, 2, 2);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// download all
		album.findViewById(R.id.txt_all_download).performClick();
		settle();
		assertNotNull(lastStubCall("/download/album"));
	}
}
