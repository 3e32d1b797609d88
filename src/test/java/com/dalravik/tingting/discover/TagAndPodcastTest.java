/*
 * Drives the tag screen and the podcast-by-city screens against the stub server, checking the
 * parameters each screen sends and the text it then shows. The city screen gets its location
 * before launch, and a city picked in the chooser is handed back by delivering the chooser's
 * result to the city screen by hand. Repeated location broadcasts, a destroyed screen and pull-up
 * paging are checked for duplicate rows, extra loads and the page number asked. Stub calls are
 * read only after settle or waitFor, so the request under test has been recorded.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FmAreaInfo;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.activity.search.SearchTagActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.dalravik.tingting.ui.activity.originalBlog.BlogCityActivity;
import com.dalravik.tingting.ui.activity.originalBlog.BlogDataListActivity;
import com.dalravik.tingting.ui.activity.originalBlog.BlogJoinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.Callable;

import apistub.Seed;

/** Browsing by a tag (SearchTagActivity, from a row's tag) and the original-podcast screens. */
public class TagAndPodcastTest extends DiscoverTest {

	@Test
	public void tagListsItsAlbums() throws Exception {
		// The tag id and name go in as intent extras; the request must carry tag_id 301 as the
		// string "301", and the header shows the name after 标签：.
		SearchTagActivity tag = launch(SearchTagActivity.class, new Intent().putExtra("tag_id", 301).putExtra("name", "评书"));
		settle();
		assertEquals("301", lastStubCall("/search/tag").get("tag_id"));
		String shown = screenText(tag);
		assertTrue(shown, shown.startsWith("标签：评书\n"));
		assertTrue(shown, shown.contains("[专辑]三国演义评书\n"));
		ListView list = ((PullToRefreshListView) tag.findViewById(R.id.select_tag_list)).getRefreshableView();
		// The first album row comes after the list's header views, so its index is the header
		// count rather than 0; the click goes to the inner item layout, not through the list's
		// item click.
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.listview_item_layout).performClick();
		assertTrue(waitFor(() -> lastStubCall("/play/vod") != null));
	}

	@Test
	public void podcastsOfMyCityAndOfTheApp() throws Exception {
		// Set before launch, so the screen's first load is already for this city, area_id 1101.
		locatedIn("北京市", "北京市");
		BlogCityActivity city = launch(BlogCityActivity.class, null);
		settle();
		// located in 北京, which has no podcasts yet; 广州 picked from the A-Z list has
		assertEquals("1101", lastStubCall("/blog/data/type3").get("area_id"));
		assertTrue(screenText(city).startsWith("北京\n"));
		city.getCenTextView().performClick();
		Activity choose = follow(city);
		settle();
		tapRow((ListView) choose.findViewById(R.id.list_choose_area_native_choose), "广州");
		// Robolectric does not carry a result from one activity to another, so the intent the city
		// screen started and the chooser's result code and data are passed back into it here.
		Shadows.shadowOf(city).receiveResult(Shadows.shadowOf(city).getNextStartedActivityForResult().intent,
				Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
		settle();
		assertEquals("4401", lastStubCall("/blog/data/type3").get("area_id"));
		String shown = screenText(city);
		assertTrue(shown, shown.startsWith("广州\n") && shown.contains("王磊说历史\n"));

		// the app's own podcasts (the 听听FM tile)
		BlogDataListActivity list = launch(BlogDataListActivity.class, new Intent().putExtra("areaName", city.getString(R.string.blog_tingtingfm)));
		settle();
		shown = screenText(list);
		assertTrue(shown, shown.startsWith("听听FM\n"));
		assertTrue(shown, shown.indexOf("王磊说历史") < shown.indexOf("晚安小眉") && shown.contains("近代风云"));

		// how to join
		BlogJoinActivity join = launch(BlogJoinActivity.class, null);
		settle();
		assertTrue(screenText(join).contains("播客入驻\n"));
	}

	@Test
	public void repeatedLocationUpdateListsEachAreaAndPodcastOnce() throws Exception {
		locatedIn("广东省", "广州市");
		BlogCityActivity city = launch(BlogCityActivity.class, null);
		// Counts only the loads with area_id 4401, so loads for any other area leave both waits
		// below unaffected.
		Callable<Long> guangzhouLoads = () -> stubCalls("/blog/data/type3").stream()
				.filter(call -> "4401".equals(call.get("area_id"))).count();
		assertTrue(waitFor(() -> guangzhouLoads.call() == 1 && screenText(city).contains("王磊说历史\n")));
		// another screen asks for the location again: the same broadcast reaches this one
		((TTApplication) city.getApplication()).getLocationClient().requestLocation();
		assertTrue(waitFor(() -> guangzhouLoads.call() == 2 && screenText(city).contains("王磊说历史\n")));
		settle();
		String shown = screenText(city);
		assertTrue(shown, shown.contains("王磊说历史\n") && shown.indexOf("王磊说历史") == shown.lastIndexOf("王磊说历史"));
		city.getCenTextView().performClick();
		Activity choose = follow(city);
		settle();
		// 广州 twice: as the located city on top and in its letter group
		ListView areas = (ListView) choose.findViewById(R.id.list_choose_area_native_choose);
		// Counts over the adapter's items rather than the visible children, so rows scrolled off
		// screen still count; the located 广州 on top plus the one in its letter group give 2, and a
		// repeated update must not add a third.
		int guangzhou = 0;
		for (int i = 0; i < areas.getAdapter().getCount(); i++) {
			guangzhou += "广州".equals(((FmAreaInfo) areas.getAdapter().getItem(i)).getName()) ? 1 : 0;
		}
		assertEquals(2, guangzhou);
	}

	@Test
	public void aClosedCityScreenNoLongerHearsLocationUpdates() throws Exception {
		locatedIn("广东省", "广州市");
		ActivityController<BlogCityActivity> controller = Robolectric.buildActivity(BlogCityActivity.class).setup();
		assertTrue(waitFor(() -> stubCalls("/blog/data/type3").size() == 1));
		// Destroyed before the next request; if the screen still heard the broadcast, the count
		// below would rise to 2.
		controller.pause().stop().destroy();
		// another screen asks for the location again: the closed screen loads nothing more
		((TTApplication) controller.get().getApplication()).getLocationClient().requestLocation();
		settle();
		assertEquals(1, stubCalls("/blog/data/type3").size());
	}

	/** The city's area list fails on the server: the screen's loading view goes. */
	@Test
	public void failedAreaListHidesTheLoadingView() throws Exception {
		server.route("/native/area/list", req -> {
			throw new apistub.ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		BlogCityActivity city = launch(BlogCityActivity.class, null);
		assertTrue(waitFor(() -> !stubCalls("/native/area/list").isEmpty()));
		// loadingView is a private field read by reflection; the failed area list must leave it
		// hidden.
		android.view.View loading = org.robolectric.util.ReflectionHelpers.getField(city, "loadingView");
		assertTrue(waitFor(() -> !loading.isShown()));
	}

	/** 20 more podcasts of 王磊, so 广州 has 22: a full page and 2 on page 2. */
	private void morePodcastsInGuangzhou() {
		// Adds albums 201 to 220, type 3, anchor 6, with play_num falling from 99 to 80.
		for (int i = 1; i <= 20; i++) {
			server.seed.list("albums").add(Seed.map("id", 200 + i, "title", "播客" + i, "type", 3, "anchor_ids",
					Arrays.asList(6), "play_num", 100 - i, "update_time", "2026-01-01 08:00:00"));
		}
	}

	@Test
	public void anotherAreaPagesOnAfterTheLastPageOfTheFirst() throws Exception {
		morePodcastsInGuangzhou();
		// 杭州 has two podcasts: its first page is its last
		locatedIn("浙江省", "杭州市");
		BlogCityActivity city = launch(BlogCityActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) city.findViewById(R.id.list_native_receiver);
		ListView list = pull.getRefreshableView();
		// 杭州's two items are fewer than a page, so its first page is also its last; the footer
		// count taken here is the baseline checked at the end.
		assertTrue(waitFor(() -> items(list) == 2));
		int footers = list.getFooterViewsCount();
		city.getCenTextView().performClick();
		Activity choose = follow(city);
		settle();
		tapRow((ListView) choose.findViewById(R.id.list_choose_area_native_choose), "广州");
		Shadows.shadowOf(city).receiveResult(Shadows.shadowOf(city).getNextStartedActivityForResult().intent,
				Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
		// After switching to 广州 the list must start over at page 1 with 20 items instead of
		// keeping 杭州's last-page state; pulling up then gives 22, that is 20 plus 2 on page 2.
		assertTrue(waitFor(() -> items(list) == 20));
		pullUp(pull);
		assertTrue(waitFor(() -> items(list) == 22));
		assertEquals("4401", lastStubCall("/blog/data/type3").get("area_id"));
		assertEquals("2", lastStubCall("/blog/data/type3").get("page"));
		// the no-more footer stands once at the end of 广州's list too
		assertEquals(footers, list.getFooterViewsCount());
	}

	@Test
	public void aRepeatedLocationUpdatePagesOnAfterTheLastPage() throws Exception {
		morePodcastsInGuangzhou();
		locatedIn("广东省", "广州市");
		BlogCityActivity city = launch(BlogCityActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) city.findViewById(R.id.list_native_receiver);
		ListView list = pull.getRefreshableView();
		assertTrue(waitFor(() -> items(list) == 20));
		pullUp(pull);
		assertTrue(waitFor(() -> items(list) == 22));
		int footers = list.getFooterViewsCount();
		// another screen asks for the location again: 广州 loads again from page 1
		((TTApplication) city.getApplication()).getLocationClient().requestLocation();
		// The third call overall, after page 1 and page 2, must put the list back to page 1's 20
		// items.
		assertTrue(waitFor(() -> stubCalls("/blog/data/type3").size() == 3 && items(list) == 20));
		pullUp(pull);
		// Pulling up after the reset must ask page 2 again instead of stopping because the earlier
		// pull had reached the last page, and no second footer may appear.
		assertTrue(waitFor(() -> items(list) == 22));
		assertEquals("2", lastStubCall("/blog/data/type3").get("page"));
		assertEquals(footers, list.getFooterViewsCount());
	}
}
