/*
 * Checks a programme page (id 402) and a broadcaster page (id 2). On the first it covers the
 * header, replays listed before episodes, playback, subscribing and comments; on the second its
 * stations, live play and anchors. Each action is confirmed through the stub server's last
 * recorded request or the started intent.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.infopage.InstitutionFrequencyDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;

import org.junit.Test;

/** A station programme's page (ProgramDetailActivity) and a broadcaster's page (InstitutionFrequencyDetailActivity). */
public class ProgrammeAndBroadcasterTest extends DiscoverTest {

	@Test
	public void programme() throws Exception {
		ProgramDetailActivity programme = launch(ProgramDetailActivity.class, new Intent().putExtra("program_id", 402));
		settle();
		String shown = screenText(programme);
		assertTrue(shown, shown.contains("相声大会\n主讲 : \n周明\n京华文艺广播FM87.6\n"));
		// the replays, newest first, then the album's episodes
		ListView audios = (ListView) programme.findViewById(R.id.xlist_detail_program);
		// Replays, titled with the programme name and a date, come before the album's episodes.
		assertTrue(viewText(audios).indexOf("相声大会 12-") < viewText(audios).indexOf("第4集"));

		tapRow(audios, "第4集 卖布头");
		assertTrue(waitFor(() -> lastStubCall("/play/vod") != null));
		// Login comes only now: playing worked without it, while the subscribe call must carry
		// user 1's session.
		login(1);
		programme.findViewById(R.id.txt_detail_program_subc).performClick();
		settle();
		// Programme 402 is subscribed through its album, id 2.
		assertEquals("2", lastStubCall("/subscribe/add").get("album_id"));
		advance(600);
		programme.findViewById(R.id.txt_detail_program_comment).performClick();
		assertTrue(started(programme).getComponent().getClassName().endsWith("TingtingCommentActivity"));
	}

	@Test
	public void broadcaster() throws Exception {
		InstitutionFrequencyDetailActivity radio = launch(InstitutionFrequencyDetailActivity.class, new Intent().putExtra("radio_id", 2));
		settle();
		ListView list = (ListView) radio.findViewById(R.id.xlist_institution);
		assertTrue(screenText(radio).startsWith("京华广播电视台\n"));
		assertTrue(viewText(list), viewText(list).contains("京华交通广播FM99.6") && viewText(list).contains("京华文艺广播FM87.6"));
		tapRow(list, "京华文艺广播");
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("4", lastStubCall("/play/live").get("fm_id"));

		// its anchors
		radio.findViewById(R.id.institution_select_option_center).performClick();
		settle();
		assertTrue(viewText(list), viewText(list).contains("周明\n") && viewText(list).contains("林晓\n"));
		tapRow(list, "林晓");
		// Tapping an anchor passes its user id, 3 for 林晓.
		assertEquals(3, started(radio).getIntExtra("userId", 0));
	}
}
