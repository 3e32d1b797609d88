/*
 * Walks the anchor finder from an area to its stations, then to the anchors of the whole area and
 * of one station. It ends with follow, unfollow and opening an anchor's page. Each drill-down is a
 * new activity taken with follow, and its request is checked for the id of what was tapped: 北京市
 * gives area_id 11, 京华交通广播 gives fm_id 3.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.fm.FrequencyAgencyActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/** Finding anchors by area or by frequency (FrequencyAgencyActivity, AnchorResultActivity) and following one. */
public class AnchorsTest extends DiscoverTest {

	@Test
	public void anchorsByAreaAndFrequencyAndFollow() throws Exception {
		FrequencyAgencyActivity agency = launch(FrequencyAgencyActivity.class, null);
		settle();
		// an area: its stations with their anchor counts
		tapRow((ListView) agency.findViewById(R.id.anchor_left_listview), "北京市");
		settle();
		// The pull-to-refresh wrapper holds the real ListView, whose rows tapRow and viewText
		// need.
		ListView frequencies = ((PullToRefreshListView) agency.findViewById(R.id.anchor_right_slistview)).getRefreshableView();
		assertTrue(viewText(frequencies), viewText(frequencies).contains("京华交通广播"));

		// all the area's anchors
		agency.findViewById(R.id.anchor_right_top_text).performClick();
		Activity byArea = follow(agency);
		settle();
		assertEquals("11", lastStubCall("/anchor/by_area").get("area_id"));
		assertTrue(screenText(byArea), screenText(byArea).startsWith("北京市\n"));
		assertTrue(screenText(byArea).contains("林晓\n"));

		// a station's anchors, one followed, one opened
		login(1);
		tapRow(frequencies, "京华交通广播");
		Activity byFrequency = follow(agency);
		settle();
		assertEquals("3", lastStubCall("/anchor/by_fm").get("fm_id"));
		ListView anchors = ((PullToRefreshListView) byFrequency.findViewById(R.id.list_result_by_anchor)).getRefreshableView();
		assertTrue(viewText(anchors), viewText(anchors).startsWith("周明\n"));
		rowWith(anchors, "周明").findViewById(R.id.item_anchor_subscribe_layout).performClick();
		settle();
		// 周明 (user 4) is not followed yet, so the tap follows him.
		assertEquals("4", lastStubCall("/follow/album").get("follow_userid"));
		// one user 1 follows already is unfollowed
		rowWith(anchors, "林晓").findViewById(R.id.item_anchor_subscribe_layout).performClick();
		settle();
		assertEquals("3", lastStubCall("/follow/album/cancel").get("follow_userid"));
		tapRow(anchors, "林晓");
		Intent user = started(byFrequency);
		assertTrue(user.getComponent().getClassName().endsWith("ForegroundPageActivity"));
		// The anchor's page receives the anchor's user id, 3 for 林晓.
		assertEquals(3, user.getIntExtra("userId", 0));
	}
}
