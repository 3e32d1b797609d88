/*
 * Opens the topics list from the stub server and follows one topic into its special-topic page,
 * checking row order, the banner, favourite, comment, share and playback. A wheel advert is seeded
 * before launch so the banner pager has an item to click. The steps form one chain: each screen
 * comes from started or follow on the one before, and login comes just before the favourite click.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.fm.TopicsListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.dalravik.tingting.ui.activity.special.SpecialTopicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.Seed;

/** Topics (TopicsListActivity, the home page's topics channel) and a special topic's page. */
public class TopicsTest extends DiscoverTest {

	@Test
	public void topicsListOpensSpecialTopic() throws Exception {
		// The advert's url points back at the stub server; the banner click must pass it on
		// unchanged as the wv_url extra.
		String page = server.getBaseUrl() + "/share/advert/8";
		server.seed.list("adverts").add(Seed.map("id", 8, "page_name", "specialtopic_list", "image",
				server.getBaseUrl() + "/media/img/ad_8_300x300.png", "url", page, "title", "专题活动", "style_name", "wheel"));
		TopicsListActivity topics = launch(TopicsListActivity.class, null);
		settle();
		String shown = screenText(topics);
		assertTrue(shown, shown.contains("读懂历史\n收藏\n听历史，知兴替。\n"));
		assertTrue(shown, shown.indexOf("读懂历史") < shown.indexOf("睡前时光"));
		// the banner of kind url opens its page
		((AdapterView<?>) ((ViewGroup) topics.findViewById(R.id.view_pager_content)).getChildAt(0)).performItemClick(null, 0, 0);
		assertEquals(page, started(topics).getStringExtra("wv_url"));
		ListView list = ((PullToRefreshListView) topics.findViewById(R.id.list_topics)).getRefreshableView();
		// Found by its text rather than by position, since 读懂历史 is listed first.
		rowWith(list, "睡前时光").findViewById(R.id.listview_item_layout).performClick();
		Activity special = follow(topics);
		settle();
		assertTrue(special instanceof SpecialTopicActivity);
		assertEquals("2", lastStubCall("/special/topics").get("special_id"));
		shown = screenText(special);
		assertTrue(shown, shown.startsWith("睡前时光\n"));
		assertTrue(shown, shown.contains("[专辑]晚安小眉") && shown.contains("[电台]申江经典音乐台\n"));

		// favourite, comment, share
		login(1);
		// User 1 was logged in just before, so this click must reach /favorite/add with
		// favorite_id 2 and turn the label to 已收藏.
		special.findViewById(R.id.favorite_layout).performClick();
		settle();
		assertEquals("2", lastStubCall("/favorite/add").get("favorite_id"));
		assertEquals("已收藏", ((TextView) special.findViewById(R.id.favorite_layout)).getText().toString());
		special.findViewById(R.id.comment_layout).performClick();
		Intent comment = started(special);
		assertTrue(comment.getComponent().getClassName().endsWith("TingtingCommentActivity"));
		special.findViewById(R.id.share_layout).performClick();
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		// The share panel's first entry is picked, after which the success toast is expected.
		panel.getListView().performItemClick(null, 0, 0);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// the station of the topic plays
		ListView items = ((PullToRefreshListView) special.findViewById(R.id.special_topics_listview)).getRefreshableView();
		// Playing the topic's station must ask /play/live with fm_id 6.
		rowWith(items, "申江经典音乐台").findViewById(R.id.listview_item_layout).performClick();
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("6", lastStubCall("/play/live").get("fm_id"));
	}
}
