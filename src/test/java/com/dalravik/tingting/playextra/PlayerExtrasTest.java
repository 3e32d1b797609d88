/*
 * Exercises FmPlayerActivity while station 3 plays: the more sheet (volume, station page, anchor
 * page, feedback), the favourite toggle, the share panel, the sleep timer, and the today and
 * similar pages. Before each test the service is bound, a help page is launched, the live station
 * is played and the player is opened from that page. The station's title must be on screen before
 * any test runs. Results are read from the recorded server requests, its seeded data, the local
 * favourite table and the activities the player starts.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.infopage.RadioFrequencyDetailActivity;
import com.dalravik.tingting.ui.activity.my.FeedBackActivity;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.activity.play.TimeQuartzActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The player's extras while a station plays: the "more" sheet, favourite, share, the sleep timer
 * and the side pages.
 */
public class PlayerExtrasTest extends AppTest {

	private Playback playback;
	private HelpActivity page;
	private FmPlayerActivity player;

	/** A station plays and the user opens the player from the page's mini player. */
	@Before
	public void openPlayer() throws Exception {
		playback = Playback.bind();
		page = launch(HelpActivity.class, null);
		playback.playLive(3);
		// Opens the player as the page's mini player would; follow returns the screen it started.
		PlayOperationHelper.gotoPlayActivity(page);
		player = (FmPlayerActivity) follow(page);
		assertTrue(waitFor(() -> screenText(player).contains("京华交通广播FM99.6")));
	}

	@After
	public void stopPlayer() {
		playback.release();
	}

	@Test
	public void moreSheetSetsVolumeAndOpensStationAnchorAndFeedback() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Volume 5 is set before the sheet opens so the seek bar can be checked against the
		// stream's current level.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		Dialog sheet = openMore();
		SeekBar volume = (SeekBar) sheet.findViewById(R.id.player_more_seekback);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		assertEquals(5, volume.getProgress());

		sheet.findViewById(R.id.player_more_fm).performClick();
		// Choosing the station page also closes the sheet, so each later step opens a fresh one.
		assertFalse(sheet.isShowing());
		Intent station = next();
		assertEquals(RadioFrequencyDetailActivity.class.getName(), station.getComponent().getClassName());
		// The station page learns which station to show from its fm_id extra.
		assertEquals(3, station.getIntExtra("fm_id", 0));

		// the programme on now has one anchor: the sheet opens the anchor's page
		sheet = openMore();
		sheet.findViewById(R.id.player_more_anchor).performClick();
		Intent anchor = next();
		assertEquals(ForegroundPageActivity.class.getName(), anchor.getComponent().getClassName());
		// Only that some anchor id was passed is checked, not which one.
		assertTrue(anchor.getIntExtra("userId", 0) > 0);

		sheet = openMore();
		sheet.findViewById(R.id.player_more_feekback).performClick();
		assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void favouriteAddsThenCancelsTheStation() throws Exception {
		TextView button = (TextView) player.findViewById(R.id.player_fun_layout_favorite);
		button.performClick();
		// The label changes once the request completes, so the new text is waited for.
		assertTrue(waitFor(() -> "已收藏".equals(button.getText().toString())));
		// The station is favourited as type 5 with id 3; the same pair keys the local record read
		// below.
		assertEquals("5", lastStubCall("/favorite/add").get("favorite_type"));
		assertEquals("3", lastStubCall("/favorite/add").get("favorite_id"));
		assertEquals(1, server.seed.list("favorites").size());
		// kept in the local favourite table, which the player reads before the server's flag
		assertTrue(LocalCacheDao.getInstance(player).getFavoriteRecordsByTypeId(5, 3).get(0).isFavorite());

		// Moves the clock on 600 ms before the second click, as openMore does before each of its
		// clicks.
		advance(600);
		settle();
		button.performClick();
		assertTrue(waitFor(() -> "收藏".equals(button.getText().toString())));
		assertEquals("3", lastStubCall("/favorite/cancel").get("favorite_id"));
		// Cancelling empties the seeded favourites but keeps the local record with its flag
		// cleared, so get(0) still finds it.
		assertTrue(server.seed.list("favorites").isEmpty());
		assertFalse(LocalCacheDao.getInstance(player).getFavoriteRecordsByTypeId(5, 3).get(0).isFavorite());
	}

	@Test
	public void shareOffersThePlatformsAndReportsSuccess() throws Exception {
		player.findViewById(R.id.player_fun_layout_share).performClick();
		settle();
		AlertDialog panel = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		// The panel lists four entries; choosing item 1 ends with the success toast.
		assertEquals(4, panel.getListView().getCount());
		Shadows.shadowOf(panel).clickOnItem(1);
		settle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timerButtonOpensTheSleepTimerAndCountsDown() throws Exception {
		player.findViewById(R.id.player_fun_layout_timer).performClick();
		TimeQuartzActivity timer = (TimeQuartzActivity) follow(player);
		// The chosen timer shows as 10:00 or 09:5x on the player, which allows for a second or
		// more passing before the check.
		timer.findViewById(R.id.time_sleep_icon).performClick();
		settle();
		timer.finish();
		// The timer screen is finished by hand and onResume called directly, so the player
		// re-reads the timer without a full lifecycle round trip.
		player.onResume();
		TextView label = (TextView) player.findViewById(R.id.player_fun_layout_timer);
		assertTrue(label.getText().toString(), label.getText().toString().startsWith("09:5")
				|| label.getText().toString().startsWith("10:00"));
		String before = label.getText().toString();
		// Sleeps 1.1 s of real time and also advances by 1000, so the label must have changed
		// whichever clock drives the countdown.
		Thread.sleep(1100);
		advance(1000);
		assertFalse(before.equals(label.getText().toString()));
	}

	@Test
	public void todayGridAndSimilarListLoadOnTheirPages() throws Exception {
		// Switches to page 0 through the listener directly, which loads today's selection without
		// a swipe.
		player.viewSwitchListener.onSwitched(0);
		assertTrue(waitFor(() -> lastStubCall("/today/selection") != null));
		android.widget.GridView grid = (android.widget.GridView) player.findViewById(R.id.listview_player_selection);
		assertTrue(waitFor(() -> grid.getCount() > 0));

		player.viewSwitchListener.onSwitched(2);
		android.widget.ListView similar = (android.widget.ListView) player.findViewById(R.id.listview_player_similar);
		assertTrue(waitFor(() -> similar.getCount() > 0));
		// Similar stations are asked for by the playing station's id.
		assertEquals("3", lastStubCall("/similar").get("fm_id"));
		// a similar station's button makes it a favourite
		settle();
		similar.getChildAt(0).findViewById(R.id.item_similar_operation).performClick();
		assertTrue(waitFor(() -> lastStubCall("/favorite/add") != null));
		assertEquals("5", lastStubCall("/favorite/add").get("favorite_type"));
		// The favourite added is the similar station, not station 3 itself.
		assertFalse("3".equals(lastStubCall("/favorite/add").get("favorite_id")));

		// a tile of today's selection plays it
		int before = server.calls.size();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(waitFor(() -> played(before)));
	}

	/** Whether the stand-in was asked for something to play after the given number of calls. */
	private boolean played(int after) {
		// Holds the list's lock so its size and entries are read together while it may still grow.
		synchronized (server.calls) {
			for (int i = after; i < server.calls.size(); i++) {
				// Any path containing /play/ counts, whatever kind of play was asked for.
				if (server.calls.get(i).path.contains("/play/")) {
					return true;
				}
			}
		}
		return false;
	}

	private Dialog openMore() throws Exception {
		// Each opening is preceded by a 600 ms advance and a settle, so several sheets can be
		// opened in one test.
		advance(600);
		settle();
		player.findViewById(R.id.title_right2).performClick();
		// The latest dialog is taken as the sheet, and it must already be showing after the click.
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		settle();
		return sheet;
	}

	private Intent next() {
		// Fails here when the player started nothing, instead of with a null pointer later.
		Intent intent = Shadows.shadowOf(player).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}
}
