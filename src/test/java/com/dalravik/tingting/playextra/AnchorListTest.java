/*
 * Plays album 12 on demand from a help page, opens the player, and goes through its "more" sheet
 * to the anchor list and then to one anchor's user page, checking the target class and extras of
 * each started intent. Playback is taken before each test and released after it, so the test does
 * not leave it bound.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.ui.activity.play.AnchorActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The anchors of what plays: with several, the player's "more" sheet opens their list.
 */
public class AnchorListTest extends AppTest {

	private Playback playback;

	@Before
	public void bindPlayer() {
		playback = Playback.bind();
	}

	@After
	public void stopPlayer() {
		playback.release();
	}

	@Test
	public void anchorsOfTheAudioAreListedAndARowOpensTheUsersPage() throws Exception {
		HelpActivity page = launch(HelpActivity.class, null);
		settle();
		// the album 近代风云 has two anchors, 王磊 and 苏小眉
		PlayOperationHelper.toPlayDemand(2, 12);
		assertTrue(waitFor(AudioServiceController.getInstance()::isPlaying));
		PlayOperationHelper.gotoPlayActivity(page);
		FmPlayerActivity player = (FmPlayerActivity) follow(page);
		assertTrue(waitFor(() -> screenText(player).contains("近代风云")));
		advance(600);
		settle();
		player.findViewById(R.id.title_right2).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		settle();
		sheet.findViewById(R.id.player_more_anchor).performClick();
		Intent open = Shadows.shadowOf(player).peekNextStartedActivity();
		assertEquals(AnchorActivity.class.getName(), open.getComponent().getClassName());
		// The 12 given as the second argument of toPlayDemand is expected to reach the anchor
		// screen as the albumId extra.
		assertEquals(12, open.getIntExtra("albumId", 0));

		AnchorActivity anchors = (AnchorActivity) follow(player);
		ListView list = (ListView) anchors.findViewById(R.id.list_player_anchor);
		// The rows arrive asynchronously. getChildCount counts the laid-out rows, so 2 means both
		// anchors of the album are shown.
		assertTrue(waitFor(() -> list.getChildCount() == 2));
		assertTrue(screenText(anchors).contains("王磊\n"));
		assertTrue(screenText(anchors).contains("苏小眉\n"));

		// The second row (position 1, id 1) is expected to open the user page of that anchor, with
		// user id 7.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent next = Shadows.shadowOf(anchors).getNextStartedActivity();
		assertEquals(ForegroundPageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra("userId", 0));
	}
}
