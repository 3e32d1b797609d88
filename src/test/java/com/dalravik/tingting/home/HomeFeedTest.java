package com.dalravik.tingting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;
import com.dalravik.tingting.ui.activity.live.LiveActivity;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeActivity;
import com.dalravik.tingting.ui.fragment.HomeFragment;
import com.dalravik.tingting.view.GuideGallery;
import com.dalravik.tingting.view.UnLikeDialogView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;

/**
 * The home tab's feed (A4): header recommendations, adverts, the four tiles, the feed with its
 * day cache, pull down / pull up, "not interested".
 */
@Config(qualifiers = "w360dp-h1200dp")
public class HomeFeedTest extends AppTest {

	@Before
	public void bindDownloadService() throws Exception {
		registerDownloadService();
		resetShared();
	}

	/** The feed's memory cache and the dialog are app-wide: a later test starts without them. */
	@After
	public void resetShared() throws Exception {
		stopWheels();
		HomeDataCache.getInstance().clearItems("推荐");
		java.lang.reflect.Field f = UnLikeDialogView.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test
	public void feedShowsHeaderAdvertsTilesAndRows() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(home, () -> items(home).size() > 10));
		String text = screenText(home);
		// the advert wheel, the four tiles, the editor's header and the first feed rows
		assertTrue(text, text.contains("新年听好节目"));
		assertTrue(text.contains("直播") && text.contains("音乐电台") && text.contains("播客"));
		assertTrue(called("/recommend", "page_key", "sp_general"));
		assertTrue(called("/home/host/alt", "is_firsttime", "1"));
		assertTrue(called("/advert/list", null, null));
		HomeItemInfo first = firstFeedItem(home);
		assertTrue(text, text.contains(first.recommend_data.title));

		int[] tiles = {R.id.layout_onlive, R.id.layout_musicfm, R.id.layout_subscribe, R.id.layout_podcast};
		Class<?>[] screens = {LiveActivity.class, HomeChannelActivity.class, SubscribeActivity.class,
				HomeChannelActivity.class};
		String[] pages = {null, "musicPage", null, "originalBlogPage"};
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			Intent next = Shadows.shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(pages[i], next.getStringExtra("isMusicPage"));
		}
	}

	@Test
	public void notInterestedRemovesTheRow() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(home, () -> items(home).size() > 10));
		// a row whose id an earlier row of another type has too (album 1, station 1)
		HomeItemInfo first = null;
		HomeItemInfo other = null;
		for (HomeItemInfo item : feed(home)) {
			for (HomeItemInfo earlier : feed(home).subList(0, feed(home).indexOf(item))) {
				if (first == null && earlier.id == item.id) {
					first = item;
					other = earlier;
				}
			}
		}
		final HomeItemInfo unliked = first;
		ListView list = list(home);
		int position = items(home).indexOf(first);
		list.setSelection(position);
		idle(home);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		row.findViewById(R.id.top_right_title).performClick();

		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		GridView tags = (GridView) popup.getContentView().findViewById(R.id.unlike_grid);
		tags.performItemClick(null, 0, 0);
		popup.getContentView().findViewById(R.id.tv_unlike).performClick();
		assertFalse(popup.isShowing());

		assertTrue(waitOn(home, () -> !items(home).contains(unliked)));
		assertTrue(items(home).contains(other));
		assertTrue(called("/like/cancel", "type_id", String.valueOf(first.id)));
		assertTrue(called("/like/cancel", "type", first.type));
		assertEquals("将减少此类内容的推荐", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// nor does the day cache bring it back
		for (com.dalravik.tingting.bean.HomeInfoItem cached : LocalCacheDao.getInstance(home).getHomeCache("推荐", 50, 0, 0)) {
			assertFalse(cached.getContent().contains("\"title\":\"" + first.recommend_data.title + "\""));
		}
	}

	/** The screen built again (the phone turned) while "not interested" is open opens it anew, over itself. */
	@Test
	public void notInterestedOpensOnTheScreenBuiltAgain() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(home, () -> feed(home).size() >= 10));
		tap(home, items(home).indexOf(firstFeedItem(home)), R.id.top_right_title);
		PopupWindow first = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(first.isShowing());

		HomeActivity again = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(again, () -> feed(again).size() >= 10));
		tap(again, items(again).indexOf(firstFeedItem(again)), R.id.top_right_title);
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup != first && popup.isShowing());
		assertEquals(0.9f, again.getWindow().getAttributes().alpha, 0.001f);
	}

	/** A feed audio's album link and a header recommendation open the programme they are in. */
	@Test
	public void albumLinksOpenTheProgrammeTheyAreIn() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(home, () -> items(home).size() > 10));
		// an audio of 早间新闻精选, whose playlist is its programme 102
		HomeItemInfo vod = feed(home).stream().filter(item -> "vod".equals(item.type)).findFirst().get();
		assertEquals("program_102", vod.recommend_data.playlist_id);
		Intent page = tap(home, items(home).indexOf(vod), R.id.text_goto_ablum);
		assertEquals(ProgramDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(102, page.getIntExtra("program_id", 0));

		// the header's 相声大会 is a programme (album type 1): programme 402, not album 2
		RecommendInfo header = ofType(items(home), RecommendInfo.class).get(1);
		assertEquals("相声大会", header.title);
		page = tap(home, items(home).indexOf(header), R.id.pic1_layout);
		assertEquals(ProgramDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(402, page.getIntExtra("program_id", 0));
	}

	/** Pull down adds the stand-in's next batch on top; the next start of the day pages the day cache. */
	@Test
	public void pullDownAddsNewRowsAndTheDayCachePagesOnPullUp() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(home, () -> feed(home).size() >= 10));
		assertEquals(server.calls.toString(), 10, feed(home).size());
		for (int batch = 2; batch <= 3; batch++) {
			final int expected = batch * 10;
			pull(home, true);
			assertTrue(waitOn(home, () -> feed(home).size() == expected));
		}
		assertEquals(30, feed(home).size());
		assertEquals("为您更新了10条内容", ((android.widget.TextView) home.findViewById(R.id.notify_view_text)).getText().toString());
		int feedCalls = stubCalls("/home/host/alt").size();

		// the app is started again the same day: the memory cache is gone, the day cache is not
		HomeDataCache.getInstance().clearItems("推荐");
		HomeActivity again = launch(HomeActivity.class, new Intent());
		assertTrue(waitOn(again, () -> feed(again).size() == 20));
		assertEquals(feedCalls, stubCalls("/home/host/alt").size());
		list(again).setSelection(feed(again).size() + 6);
		idle(again);
		pull(again, false);
		assertTrue(waitOn(again, () -> feed(again).size() == 30));
		assertEquals(feedCalls, stubCalls("/home/host/alt").size());
	}

	@Test
	public void withoutNetworkTheNoNetViewRetries() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		// nothing answers either
		java.net.ServerSocket socket = new java.net.ServerSocket(0);
		socket.close();
		com.dalravik.tingting.common.config.Platform.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
		HomeActivity home = launch(HomeActivity.class, new Intent());
		View noNet = home.findViewById(R.id.home_no_net_layout);
		assertTrue(screenText(home), waitOn(home, () -> noNet.getVisibility() == View.VISIBLE));
		assertTrue(screenText(home).contains("网络不可用，请检查网络"));

		Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		com.dalravik.tingting.common.config.Platform.setBaseUrl(server.getBaseUrl());
		noNet.performClick();
		assertTrue(waitOn(home, () -> feed(home).size() == 10));
		assertEquals(View.GONE, noNet.getVisibility());
	}

	// ---- helpers ----

	private static HomeFragment fragment(HomeActivity home) {
		Fragment f = home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":0");
		return (HomeFragment) f;
	}

	/** Drags the feed down from its top (or up from its end) far enough and lets go. */
	private static void pull(HomeActivity home, boolean down) throws Exception {
		View view = fragment(home).getView().findViewById(R.id.home_listview);
		int x = view.getWidth() / 2;
		int y = down ? 100 : view.getHeight() - 100;
		int step = down ? 40 : -40;
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + 10 * step, 0));
	}

	/** Taps the view of the row at the position and returns the screen it starts. */
	private static Intent tap(HomeActivity home, int position, int id) throws Exception {
		ListView list = list(home);
		list.setSelection(position);
		idle(home);
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id).performClick();
		return Shadows.shadowOf(home).getNextStartedActivity();
	}

	private static ListView list(HomeActivity home) {
		return ((PullToRefreshListView) fragment(home).getView().findViewById(R.id.home_listview)).getRefreshableView();
	}

	private static List<Object> items(HomeActivity home) {
		return adapterItems(list(home));
	}

	private static List<HomeItemInfo> feed(HomeActivity home) {
		return ofType(items(home), HomeItemInfo.class);
	}

	/** The items of the list's adapter (none while the list or its adapter is missing). */
	static List<Object> adapterItems(ListView list) {
		List<Object> out = new ArrayList<Object>();
		ListAdapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			out.add(adapter.getItem(i));
		}
		return out;
	}

	/** The items of the given type, in order. */
	static <T> List<T> ofType(List<Object> items, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Object o : items) {
			if (type.isInstance(o)) {
				out.add(type.cast(o));
			}
		}
		return out;
	}


	private static HomeItemInfo firstFeedItem(HomeActivity home) {
		List<HomeItemInfo> feed = feed(home);
		assertFalse(feed.isEmpty());
		return feed.get(0);
	}

	/** Whether the stand-in got a call on exactly the path ("/recommend" ends others too), with the value. */
	private boolean called(String path, String param, String value) {
		for (ApiStubServer.Req req : stubCalls(path)) {
			if (req.path.equals(path) && (param == null || value.equals(req.get(param)))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the main looper until the condition holds (at most 5 s), first stopping the advert
	 * wheels: a wheel's step is a Gallery fling that re-posts itself until its scroller's time is
	 * up, and the paused looper's clock does not move while the looper idles.
	 */
	static boolean waitOn(Activity screen, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			stopWheels();
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	static void idle(Activity screen) throws Exception {
		for (int i = 0; i < 10; i++) {
			stopWheels();
			ShadowLooper.idleMainLooper();
			Thread.sleep(25);
		}
	}

	/** Stops the wheels of every window open (the screens still running behind the one in use too). */
	@SuppressWarnings("unchecked")
	static void stopWheels() throws Exception {
		Class<?> global = Class.forName("android.view.WindowManagerGlobal");
		Object windows = global.getMethod("getInstance").invoke(null);
		java.lang.reflect.Field views = global.getDeclaredField("mViews");
		views.setAccessible(true);
		for (View root : new ArrayList<View>((List<View>) views.get(windows))) {
			stopWheels(root);
		}
	}

	static void stopWheels(View view) {
		if (view instanceof GuideGallery) {
			((GuideGallery) view).stopAutoScroll();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				stopWheels(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
