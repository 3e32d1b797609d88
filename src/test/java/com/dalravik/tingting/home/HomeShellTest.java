package com.dalravik.tingting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.ui.fragment.DownloadFragment;
import com.dalravik.tingting.ui.fragment.HomeFragment;
import com.dalravik.tingting.ui.fragment.MyFragment;
import com.dalravik.tingting.ui.fragment.RadioFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The main screen: bottom tabs and their pages, the "pageIndex" start page, scroll to top, search,
 * back twice.
 */
public class HomeShellTest extends AppTest {

	/** No wheel steps on while AppTest's teardown lets the looper run. */
	@org.junit.After
	public void stopWheels() throws Exception {
		HomeFeedTest.stopWheels();
	}

	/** Lets a bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@Test
	public void pageIndexPicksTheStartPageAndTabsSwitchPages() throws Exception {
		final HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 3));
		idle(home);
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_viewpager);
		assertEquals(3, pager.getCurrentItem());
		assertTrue(((RadioButton) home.findViewById(R.id.bottom_bar_tab_4)).isChecked());
		assertTrue(page(home, 3) instanceof MyFragment);
		assertTrue(pageText(home, 3).contains("设置"));
		// The home page behind it has loaded the stand-in's channels.
		assertTrue(waitOn(home, () -> pageText(home, 0).contains("新闻")));

		home.findViewById(R.id.bottom_bar_tab_2).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(page(home, 1) instanceof RadioFragment);
		// the radio tab shows the stand-in's stations (which one is on screen depends on the hour)
		// (at hours when four stations are live, their recommendations fill a short screen: scroll on to the stations)
		assertTrue(pageText(home, 1), waitOn(home, () -> {
			if (pageText(home, 1).matches("(?s).*(声海|京华|申江|羊城|鹏城|钱塘).*")) {
				return true;
			}
			android.widget.ListView radio = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page(home, 1).getView()
					.findViewById(R.id.list_radio)).getRefreshableView();
			if (radio.getChildCount() > 0) {
				radio.setSelection(radio.getLastVisiblePosition());
			}
			return false;
		}));

		home.findViewById(R.id.bottom_bar_tab_3).performClick();
		idle(home);
		assertEquals(2, pager.getCurrentItem());
		assertTrue(page(home, 2) instanceof DownloadFragment);
		assertTrue(pageText(home, 2).contains("暂无数据"));

		home.findViewById(R.id.bottom_bar_tab_1).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(page(home, 0) instanceof HomeFragment);
	}

	@Test
	public void madeAgainOnTheDownloadTabShowsTheDownloadPage() throws Exception {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
		try {
			controller.get().findViewById(R.id.bottom_bar_tab_3).performClick();
			idle(controller.get());
			// the phone turned sideways: the screen is made again from its saved state
			HomeActivity home = controller.recreate().get();
			idle(home);
			home.findViewById(R.id.bottom_bar_tab_1).performClick();
			home.findViewById(R.id.bottom_bar_tab_3).performClick();
			idle(home);
			assertEquals(2, ((ViewPager) home.findViewById(R.id.home_viewpager)).getCurrentItem());
			assertTrue(pageText(home, 2).contains("暂无数据"));
		} finally {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void scrolledFeedShowsToTopAndTabOneScrollsBack() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		ListView feed = ((PullToRefreshListView) page(home, 0).getView().findViewById(R.id.home_listview))
				.getRefreshableView();
		assertTrue(waitOn(home, () -> feed.getAdapter() != null && feed.getAdapter().getCount() > 10));
		View toTop = home.findViewById(R.id.btn_toTop1);
		assertEquals(View.GONE, toTop.getVisibility());
		// the last row (the list's footer row after it cannot be selected)
		feed.setSelection(feed.getAdapter().getCount() - 1 - feed.getFooterViewsCount());
		idle(home);
		assertEquals(View.VISIBLE, toTop.getVisibility());

		home.findViewById(R.id.bottom_bar_tab_1).performClick();
		idle(home);
		// back at the top: the first row (after the list's header row) heads the list
		assertTrue(String.valueOf(feed.getFirstVisiblePosition()), feed.getFirstVisiblePosition() <= feed.getHeaderViewsCount());
		assertEquals(View.GONE, toTop.getVisibility());
	}

	@Test
	public void searchBarOpensSearch() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		idle(home);
		home.findViewById(R.id.search_titlebar_text).performClick();
		Intent next = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(SearchHomePageActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(launch(SearchHomePageActivity.class, next).isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		idle(home);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		// Once the two seconds are over, Back only warns again.
		HomeFeedTest.stopWheels();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	/** Waits as HomeFeedTest does: the advert wheels stopped (their Gallery step never ends here). */
	private static boolean waitOn(Activity screen, Callable<Boolean> condition) throws Exception {
		return HomeFeedTest.waitOn(screen, condition);
	}

	private static void idle(Activity screen) throws Exception {
		HomeFeedTest.idle(screen);
	}

	private static Fragment page(HomeActivity home, int index) {
		return home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":" + index);
	}

	/** The texts a page shows, as screenText gives them for the whole screen. */
	private static String pageText(HomeActivity home, int index) {
		return viewText(page(home, index).getView());
	}
}
