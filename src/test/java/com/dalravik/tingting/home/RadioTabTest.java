package com.dalravik.tingting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RadioInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.fragment.RadioFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The radio tab (A7): the radio categories, my radios, the recommendations and the selected
 * stations (RADIO_SELECTION) with the programme each has on now (API l).
 */
@Config(qualifiers = "w360dp-h1200dp")
public class RadioTabTest extends AppTest {

	/** No wheel steps on while AppTest's teardown lets the looper run. */
	@org.junit.After
	public void stopWheels() throws Exception {
		HomeFeedTest.stopWheels();
	}

	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@Test
	public void radioTabShowsCategoriesRecommendationsAndStations() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		assertTrue(HomeFeedTest.waitOn(home, () -> stations(home).size() == 10));
		assertEquals(4, recommendations(home).size());
		assertTrue(called("/radio/type") && called("/favorite/fm/ids") && called("/radio/selection"));

		// the head of the list: the radio categories, my radios, the first recommendation
		ListView list = fragment(home).innerListView;
		list.setSelection(0);
		HomeFeedTest.idle(home);
		String top = pageText(home);
		assertTrue(top, top.contains("本地台") && top.contains("音乐台") && top.contains("我的电台"));
		assertTrue(top, top.contains("精选电台") && top.contains(recommendations(home).get(0).title));

		// a station's row: its name, frequency and the programme it has on now
		RadioInfo station = stations(home).get(0);
		list.setSelection(items(home).indexOf(station));
		HomeFeedTest.idle(home);
		String row = pageText(home);
		assertTrue(row, row.contains(station.name + " " + station.frequency));
		assertTrue(row, row.contains(station.fm_current_program.program_name));

		// its 收藏 button makes it one of my radios, shown in the head of the list
		android.view.View stationRow = list.getChildAt(items(home).indexOf(station) - list.getFirstVisiblePosition());
		stationRow.findViewById(R.id.radio_fav).performClick();
		assertTrue(HomeFeedTest.waitOn(home, () -> called("/favorite/fm/ids") && stubCalls("/favorite/fm/ids").size() >= 2));
		list.setSelection(0);
		assertTrue(HomeFeedTest.waitOn(home, () -> pageText(home).contains(station.name)));
	}

	/** The recommendations fail on the server: the tab still leaves its loading view for my radios. */
	@Test
	public void failedRecommendationsStillShowMyRadios() throws Exception {
		server.route("/recommend", req -> {
			throw new apistub.ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		assertTrue(HomeFeedTest.waitOn(home, () -> pageText(home).contains("我的电台")));
		assertTrue(recommendations(home).isEmpty());
	}

	/**
	 * The next start the same day reads the stations from the day cache and asks API l for what
	 * they play now; "更多" asks for stations newer than the last request, and there are none.
	 */
	@Test
	public void dayCacheAsksForTheProgrammesNowOnAndMoreFindsNothingNew() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		assertTrue(HomeFeedTest.waitOn(home, () -> stations(home).size() == 10));
		int selections = stubCalls("/radio/selection").size();

		HomeActivity again = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		assertTrue(HomeFeedTest.waitOn(again, () -> stations(again).size() == 10 && called("/home/fm/range")));
		assertEquals(selections, stubCalls("/radio/selection").size());
		assertTrue(HomeFeedTest.waitOn(again, () -> stations(again).get(0).fm_current_program != null
				&& stations(again).get(0).fm_current_program.program_name != null));
		assertEquals(stations(home).get(0).fm_current_program.program_name,
				stations(again).get(0).fm_current_program.program_name);

		// the stations' section head: 精选电台 … 更多
		ListView list = fragment(again).innerListView;
		int first = items(again).indexOf(stations(again).get(0));
		list.setSelection(first);
		HomeFeedTest.idle(again);
		android.view.View head = list.getChildAt(first - list.getFirstVisiblePosition());
		assertEquals("精选电台", ((android.widget.TextView) head.findViewById(R.id.time_top_radio_title)).getText().toString());
		head.findViewById(R.id.radio_listView_item_more).performClick();
		assertTrue(HomeFeedTest.waitOn(again, () -> stubCalls("/radio/selection").size() == selections + 1));
		android.widget.TextView notify = (android.widget.TextView) fragment(again).getView().findViewById(R.id.txt_radio_notity);
		assertTrue(HomeFeedTest.waitOn(again, () -> "暂无更新".equals(notify.getText().toString())));
		assertEquals(10, stations(again).size());
	}

	@Test
	public void withoutNetworkOrCacheTheErrorViewRetries() throws Exception {
		android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		java.net.ServerSocket socket = new java.net.ServerSocket(0);
		socket.close();
		com.dalravik.tingting.common.config.Platform.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		android.view.View message = fragment(home).getView().findViewById(R.id.no_data_message);
		assertTrue(HomeFeedTest.waitOn(home, () -> message.isShown()));
		String text = pageText(home);
		assertTrue(text, text.contains("网络"));

		Shadows.shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
				android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
				android.net.NetworkInfo.State.CONNECTED));
		com.dalravik.tingting.common.config.Platform.setBaseUrl(server.getBaseUrl());
		((android.view.View) message.getParent()).performClick();
		assertTrue(HomeFeedTest.waitOn(home, () -> stations(home).size() == 10));
		assertTrue(!message.isShown());
	}

	private boolean called(String path) {
		return !stubCalls(path).isEmpty();
	}

	/** The texts the radio page shows. */
	private static String pageText(HomeActivity home) {
		return viewText(fragment(home).getView());
	}

	private static List<RecommendInfo> recommendations(HomeActivity home) {
		return HomeFeedTest.ofType(items(home), RecommendInfo.class);
	}

	private static RadioFragment fragment(HomeActivity home) {
		Fragment f = home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":1");
		return (RadioFragment) f;
	}

	private static List<Object> items(HomeActivity home) {
		return HomeFeedTest.adapterItems(fragment(home).innerListView);
	}

	private static List<RadioInfo> stations(HomeActivity home) {
		return HomeFeedTest.ofType(items(home), RadioInfo.class);
	}
}
