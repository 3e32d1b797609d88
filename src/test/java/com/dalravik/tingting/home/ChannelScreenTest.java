package com.dalravik.tingting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.SplashActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;
import com.dalravik.tingting.ui.adapter.DragAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import apistub.ApiStubServer;
import apistub.Seed;

/**
 * The channel screen (HomeChannelActivity) in its three modes, started with the extras the app
 * gives it: a channel tab of the home strip, the music tile, the podcast tile. A tall screen, so
 * that the pages show several rows.
 */
@Config(qualifiers = "h1600dp")
public class ChannelScreenTest extends AppTest {

	/** AppTest's waitFor, the advert wheels stopped first (their Gallery step never ends here). */
	public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		return HomeFeedTest.waitOn(null, condition);
	}

	/** AppTest's settle, the advert wheels stopped. */
	public static void settle() throws Exception {
		HomeFeedTest.idle(null);
		HomeFeedTest.idle(null);
	}

	@org.junit.After
	public void stopWheels() throws Exception {
		HomeFeedTest.stopWheels();
	}

	@Test
	public void channelShowsFeedAndSubChannelLists() throws Exception {
		HomeChannelActivity channel = openNewsChannel();
		assertEquals("推荐,国内,国际,社会,", tabs(channel));
		assertTrue(waitFor(() -> viewText(page(channel)).contains("[活动]新闻早知道\n新闻推荐\n[节目]早间新闻精选")));

		tab(channel, 1).performClick();
		assertTrue(waitFor(() -> viewText(page(channel)).contains("早间新闻精选")));
		page(channel).findViewById(R.id.home_channel_option_new).performClick();
		assertTrue(waitFor(() -> called("/home/sec/newhot", "order", "new") != null));
		assertEquals("101", called("/home/sec/newhot", "order", "new").get("channel_id"));

		// 早间新闻精选 is a programme (album_type 1): its page opens, not an album's.
		page(channel).findViewById(R.id.listview_item_layout).performClick();
		settle();
		assertEquals(ProgramDetailActivity.class.getName(),
				Shadows.shadowOf(channel).getNextStartedActivity().getComponent().getClassName());
	}

	/** A6: a link to a channel's recommend sub-tab (its id is the channel's) opens that tab, not the error page. */
	@Test
	public void linkToRecommendSubTabShowsIt() throws Exception {
		openNewsChannel();
		HomeChannelActivity channel = launch(HomeChannelActivity.class,
				new Intent().putExtra("id", 1).putExtra("title", "新闻").putExtra("secondId", 1));
		assertTrue(channel.findViewById(R.id.viewpager).isShown());
		assertEquals(0, ((ViewPager) channel.findViewById(R.id.viewpager)).getCurrentItem());
		assertTrue(waitFor(() -> viewText(page(channel)).contains("[节目]早间新闻精选")));
	}

	/** A6: a 最新 page that comes back after the user went back to 推荐 is kept for 最新, not shown under 推荐. */
	@Test
	public void lateNewPageStaysUnderItsOwnTab() throws Exception {
		// a second album of 国内, newer and less subscribed than 早间新闻精选: the two tabs order them apart
		Map<String, Object> later = new java.util.HashMap<String, Object>(Seed.byId(server.seed.list("albums"), 1));
		later.put("id", server.seed.newId());
		later.put("title", "午间快讯");
		later.put("subscribe_num", 10);
		later.put("update_time", "2026-12-20 08:00:00");
		server.seed.list("albums").add(later);
		HomeChannelActivity channel = openNewsChannel();
		tab(channel, 1).performClick();
		assertTrue(waitFor(() -> viewText(page(channel)).contains("午间快讯")));

		page(channel).findViewById(R.id.home_channel_option_new).performClick();
		page(channel).findViewById(R.id.home_channel_option_recommend).performClick();
		assertTrue(waitFor(() -> called("/home/sec/newhot", "order", "new") != null));
		settle();
		String shown = viewText(page(channel));
		assertTrue(shown, shown.indexOf("早间新闻精选") < shown.indexOf("午间快讯"));
		page(channel).findViewById(R.id.home_channel_option_new).performClick();
		settle();
		shown = viewText(page(channel));
		assertTrue(shown, shown.indexOf("午间快讯") < shown.indexOf("早间新闻精选"));
	}

	@Test
	public void musicPageShowsRadioTagsAndPlaysAStation() throws Exception {
		HomeChannelActivity music = launch(HomeChannelActivity.class,
				new Intent().putExtra("secondId", 0).putExtra("isMusicPage", "musicPage"));
		assertTrue(waitFor(() -> tabs(music).equals("推荐,流行音乐,经典音乐,")));
		assertTrue(waitFor(() -> viewText(page(music)).contains("新歌首发")
				&& viewText(page(music)).contains("申江经典音乐台 FM101.7")));

		// A station's tag on the recommend page switches to that tag's tab in place.
		row(page(music), "申江经典音乐台 FM101.7").findViewById(R.id.native_area_album).performClick();
		assertEquals(2, ((ViewPager) music.findViewById(R.id.viewpager)).getCurrentItem());

		tab(music, 1).performClick();
		assertTrue(waitFor(() -> viewText(page(music)).contains("鹏城音乐广播 FM97.1")));
		ListView list = (ListView) page(music).findViewById(android.R.id.list);
		// Position 1 is the first station: the list's first row is the pull header.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(waitFor(() -> called("/play/live", null, null) != null));
		assertEquals("2", called("/play/live", null, null).get("fm_id"));
	}

	@Test
	public void podcastPageShowsSpeakerTabsAndTheirAlbums() throws Exception {
		HomeChannelActivity blog = launch(HomeChannelActivity.class,
				new Intent().putExtra("isMusicPage", "originalBlogPage"));
		// The speakers' order may be a cached one (see reorderedTabsAreKeptForTheNextVisit).
		assertTrue(waitFor(() -> tabs(blog).startsWith("推荐,") && tabs(blog).contains("情感,") && tabs(blog).contains("历史,")));
		assertTrue(waitFor(() -> viewText(page(blog)).contains("播客新声") && viewText(page(blog)).contains("城市播客")
				&& viewText(page(blog)).contains("王磊说历史")));

		tab(blog, "情感").performClick();
		assertTrue(waitFor(() -> viewText(page(blog)).contains("晚安小眉\n订阅\n夜里说说心里话。")));
		page(blog).findViewById(R.id.txt_fragment_blog_music_new).performClick();
		assertTrue(waitFor(() -> called("/blog/sec_channel", "type", "2") != null));

		page(blog).findViewById(R.id.listview_item_layout).performClick();
		assertEquals(AlbumDetailActivity.class.getName(),
				Shadows.shadowOf(blog).getNextStartedActivity().getComponent().getClassName());
	}

	/** The podcast recommendations fail on the server: the page's loading view goes. */
	@Test
	public void failedPodcastRecommendationsHideTheLoadingView() throws Exception {
		server.route("/blog/recommend", req -> {
			throw new ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		HomeChannelActivity blog = launch(HomeChannelActivity.class,
				new Intent().putExtra("isMusicPage", "originalBlogPage"));
		assertTrue(waitFor(() -> called("/blog/recommend", null, null) != null));
		assertTrue(waitFor(() -> !page(blog).findViewById(R.id.home_tip_layout).isShown()));
	}

	@Test
	public void reorderedTabsAreKeptForTheNextVisit() throws Exception {
		// A channel's order goes to its row of the home categories.
		openNewsChannel();
		HomeChannelActivity channel = launch(HomeChannelActivity.class,
				new Intent().putExtra("id", 2).putExtra("title", "音乐"));
		assertEquals("推荐,流行,经典,民谣,", tabs(channel));
		reorder(channel, 3, 1);
		assertEquals("推荐,民谣,流行,经典,", tabs(channel));
		assertEquals("推荐,民谣,流行,经典,", tabs(launch(HomeChannelActivity.class,
				new Intent().putExtra("id", 2).putExtra("title", "音乐"))));

		// The podcast speakers' order is cached and laid over the list the server sends.
		HomeChannelActivity blog = launch(HomeChannelActivity.class,
				new Intent().putExtra("isMusicPage", "originalBlogPage"));
		assertTrue(waitFor(() -> tabs(blog).equals("推荐,情感,历史,")));
		reorder(blog, 2, 1);
		assertEquals("推荐,历史,情感,", tabs(blog));
		HomeChannelActivity again = launch(HomeChannelActivity.class,
				new Intent().putExtra("isMusicPage", "originalBlogPage"));
		assertTrue(waitFor(() -> tabs(again).equals("推荐,历史,情感,")));
	}

	@Test
	public void channelFeedComesFromTheDayCacheOnTheNextVisit() throws Exception {
		HomeChannelActivity channel = openNewsChannel();
		assertTrue(waitFor(() -> viewText(page(channel)).contains("[节目]早间新闻精选")));
		int feedCalls = stubCalls("/home/host").size();

		HomeChannelActivity again = launch(HomeChannelActivity.class,
				new Intent().putExtra("id", 1).putExtra("title", "新闻"));
		assertTrue(waitFor(() -> viewText(page(again)).contains("[节目]早间新闻精选")));
		assertEquals(feedCalls, stubCalls("/home/host").size());
	}

	@Test
	public void musicTagPageEndRowPlaysNothing() throws Exception {
		HomeChannelActivity music = launch(HomeChannelActivity.class,
				new Intent().putExtra("secondId", 0).putExtra("isMusicPage", "musicPage"));
		assertTrue(waitFor(() -> tabs(music).equals("推荐,流行音乐,经典音乐,")));
		tab(music, 1).performClick();
		assertTrue(waitFor(() -> viewText(page(music)).contains("鹏城音乐广播 FM97.1")));
		ListView list = (ListView) page(music).findViewById(android.R.id.list);
		// The last row is the blank end row added once the last page is in.
		int end = list.getCount() - 1;
		list.performItemClick(null, end, end);
		settle();
		assertNull(called("/play/live", null, null));
	}

	@Test
	public void offlinePodcastPageShowsNoNetworkAndRetries() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		HomeChannelActivity blog = launch(HomeChannelActivity.class,
				new Intent().putExtra("isMusicPage", "originalBlogPage"));
		settle();
		assertTrue(screenText(blog).contains("网络不可用，请检查网络"));
		assertFalse(blog.findViewById(R.id.viewpager).isShown());
		assertNull(called("/blog/second", null, null));

		Shadows.shadowOf(cm).setActiveNetworkInfo(online);
		blog.findViewById(R.id.home_no_net_layout).performClick();
		assertTrue(waitFor(() -> tabs(blog).contains("情感,")));
		assertTrue(blog.findViewById(R.id.viewpager).isShown());
	}

	/** Opens the channel 新闻 as its tab of the home strip does, after the start stored the channels. */
	private static HomeChannelActivity openNewsChannel() throws Exception {
		SplashActivity splash = launch(SplashActivity.class, null);
		LocalCacheDao dao = LocalCacheDao.getInstance(RuntimeEnvironment.getApplication());
		assertTrue(waitFor(() -> dao.hasHomeCategory(1)));
		// The start goes on to its next screen; that one is left unopened.
		assertTrue(waitFor(() -> Shadows.shadowOf(splash).getNextStartedActivity() != null));
		return launch(HomeChannelActivity.class, new Intent().putExtra("id", 1).putExtra("title", "新闻"));
	}

	/** Opens the manager (+), drags a category from one place to another, and closes it. */
	private static void reorder(HomeChannelActivity activity, int from, int to) throws Exception {
		activity.findViewById(R.id.home_add).performClick();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		((DragAdapter) grid.getAdapter()).exchange(from, to);
		activity.findViewById(R.id.btn_close).performClick();
		settle();
	}

	/** The tab strip's titles, without the trailing recommend label that is no tab. */
	private static String tabs(HomeChannelActivity activity) {
		ViewGroup strip = (ViewGroup) activity.findViewById(R.id.horizontal_content_view);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < strip.getChildCount() - 1; i++) {
			out.append(((TextView) strip.getChildAt(i)).getText()).append(',');
		}
		return out.toString();
	}

	private static View tab(HomeChannelActivity activity, int index) {
		return ((ViewGroup) activity.findViewById(R.id.horizontal_content_view)).getChildAt(index);
	}

	private static View tab(HomeChannelActivity activity, String title) {
		return tab(activity, java.util.Arrays.asList(tabs(activity).split(",")).indexOf(title));
	}

	/** The view of the page the pager shows. */
	private static View page(HomeChannelActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		Fragment shown = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager,
				pager.getCurrentItem());
		return shown.getView();
	}

	/** The row of the page's list that shows the text. */
	private static View row(View page, String shown) {
		ListView list = (ListView) page.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (viewText(list.getChildAt(i)).contains(shown)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The parameters of the last call the stand-in got on the path (with the given value), or null. */
	private Map<String, String> called(String path, String name, String value) {
		java.util.List<ApiStubServer.Req> calls = stubCalls(path);
		for (int i = calls.size() - 1; i >= 0; i--) {
			if (name == null || value.equals(calls.get(i).params.get(name))) {
				return calls.get(i).params;
			}
		}
		return null;
	}
}
