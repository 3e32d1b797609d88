package com.dalravik.tingting.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * On-demand playback: an album or programme playlist, a single audio and today's selection, and
 * the player's transport controls on them.
 */
public class DemandPlayTest extends AppTest {

	private final AudioServiceController player = AudioServiceController.getInstance();

	/** The player's data cache is a singleton: no test starts with another's play, before or after. */
	@Before
	@After
	public void freshPlayer() throws Exception {
		PlayerTests.reset();
	}

	/** An album row resumes at its saved position: album 2's third audio from 3 s on. */
	@Test
	public void albumPlaylistResumesAtSavedPosition() throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2, 0, 7, 3000);
		assertTrue(waitFor(player::isPlaying));
		assertEquals("album_2", lastStubCall("/play/vod").get("playlist_id"));
		assertEquals(2, player.getCurrentMediaIndex());
		assertEquals(7, player.getVodId());
		assertTrue(player.getCurrentPosition() >= 3000);
		assertTrue(waitFor(() -> lastStubCall("/counter/vod") != null));
		assertEquals("7", lastStubCall("/counter/vod").get("vod_id"));

		FmPlayerActivity screen = PlayerTests.open(page);
		assertTrue(waitFor(() -> screenText(screen).contains("歪批三国")));
		System.out.println(screenText(screen));
		assertTrue(screen.findViewById(R.id.next).isEnabled());
		assertTrue(screen.findViewById(R.id.previous).isEnabled());
		assertTrue(screen.findViewById(R.id.forward).isEnabled());
	}

	/** A search result plays one audio (VOD); the history plays today's selection (TODAY). */
	@Test
	public void singleAudioAndTodaySelection() throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayVod("", 10);
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 10));
		assertEquals(EnumPlayType.PLAYTYPE_VOD, AppPrefs.getPlayType());
		FmPlayerActivity screen = PlayerTests.open(page);
		assertTrue(waitFor(() -> screenText(screen).contains("认识基金")));

		PlayOperationHelper.toPlayTodayVod("album_2");
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 5));
		assertEquals(EnumPlayType.PLAYTYPE_TODAY, AppPrefs.getPlayType());
	}

	@Test
	public void transportControls() throws Exception {
		FmPlayerActivity screen = playAlbum2();
		click(screen, R.id.next);
		assertTrue(waitFor(() -> player.isPlaying() && player.getCurrentMediaIndex() == 1));
		click(screen, R.id.previous);
		assertTrue(waitFor(() -> player.isPlaying() && player.getCurrentMediaIndex() == 0));

		click(screen, R.id.play_pause);
		assertFalse(player.isPlaying());
		assertFalse(AppPrefs.isCurPlayState());
		click(screen, R.id.play_pause);
		assertTrue(waitFor(player::isPlaying));

		// -15 s never goes below the start; +30 s past the end of the 5 s audio moves on to the next
		player.seekTo(3000);
		click(screen, R.id.retreat);
		assertTrue(player.getCurrentPosition() < 1500);
		click(screen, R.id.forward);
		assertTrue(waitFor(() -> player.isPlaying() && player.getCurrentMediaIndex() == 1));

		// the seek bar can be dragged: a touch at 80% of the 5 s audio seeks to 4 s
		advance(1100);
		PlayerTests.touch(screen.findViewById(R.id.timeline), 0.8f);
		assertTrue(player.getCurrentPosition() >= 3500);
	}

	@Test
	public void playlistSortAndTap() throws Exception {
		FmPlayerActivity screen = playAlbum2();
		click(screen, R.id.player_fun_layout_list);
		Dialog list = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) list.findViewById(R.id.player_list_listview);
		assertTrue(waitFor(() -> rows.getChildCount() == 4));
		assertTrue(title(rows, 0).contains("第1集"));

		list.findViewById(R.id.player_list_top_right).performClick();
		assertTrue(waitFor(() -> title(rows, 0).contains("第4集")));
		assertEquals(0, AppPrefs.getIntValueOrMinusOne("play_list_sort"));
		rows.getChildAt(1).findViewById(R.id.player_list_demand_layout).performClick();
		assertTrue(waitFor(() -> player.isPlaying() && player.getVodId() == 7));
		assertTrue(title(rows, 0).contains("第4集"));
	}

	/** Album 2 (four 5 s audios) from its first audio, and the player opened on it. */
	private FmPlayerActivity playAlbum2() throws Exception {
		Activity page = PlayerTests.page();
		PlayOperationHelper.toPlayDemand(2, 2);
		assertTrue(waitFor(player::isPlaying));
		FmPlayerActivity screen = PlayerTests.open(page);
		settle();
		return screen;
	}

	/** A tap, and the click guard let go again. */
	private static void click(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		settle();
	}

	private static String title(ListView rows, int index) {
		return rows.getChildCount() > index
				? ((TextView) rows.getChildAt(index).findViewById(R.id.player_list_demand_title)).getText().toString() : "";
	}
}
