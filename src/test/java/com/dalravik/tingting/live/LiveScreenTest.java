package com.dalravik.tingting.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.services.ShakeService;
import com.dalravik.tingting.ui.activity.live.LiveActivity;
import com.dalravik.tingting.ui.adapter.DragAdapter;
import com.dalravik.tingting.view.DragGrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The live screen (LiveActivity) against the stand-in: its tabs and their programmes, reserving
 * a programme, the area and day filter, the once-a-day fetch of the tabs and their reorder.
 */
@Config(qualifiers = "h2000dp")
public class LiveScreenTest extends AppTest {

	private TimeZone zone;

	/**
	 * The screen shows what is on now and what comes next: the clock is put at 17:30 (app and
	 * stand-in read the same default zone), when station 1 plays 新闻纵横 and its 晚间焦点 (19:00)
	 * is still to come.
	 */
	@Before
	public void halfPastFive() {
		zone = TimeZone.getDefault();
		long minuteOfDay = System.currentTimeMillis() / 60000L % (24 * 60);
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (17 * 60 + 30 - minuteOfDay) * 60)));
	}

	/** The database helper outlives a test (a static instance): a test starts with no live data. */
	@Before
	public void clearLiveData() {
		LocalCacheDao dao = LocalCacheDao.getInstance(RuntimeEnvironment.getApplication());
		dao.clearLiveCategories();
		dao.clearLiveAreas();
		dao.clearAppointments();
	}

	/** The device is located in 北京. */
	@Before
	public void locateInBeijing() {
		locatedIn("北京市", "北京市");
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void tabsShowTheirProgrammes() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		assertEquals("推荐 赛事 综艺 地方 音乐", tabNames(live));
		assertTrue(screenText(live).contains("新闻纵横"));

		show(live, "赛事");
		assertTrue(screenText(live).contains("流行榜单"));

		show(live, "地方");
		// the user's province (北京, from the location) picks the area
		assertEquals("11", lastStubCall("/live/sec").get("area_id"));
		assertTrue(screenText(live).contains("晚间焦点"));
	}

	@Test
	public void reservationIsStoredAndCancelled() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		show(live, "地方");
		TextView button = reserveButtonOf(live, "晚间焦点");
		assertEquals("预约", button.getText().toString());

		button.performClick();
		settle();
		List<AppointmentInfo> stored = LocalCacheDao.getInstance(live).getAppointments();
		assertEquals(1, stored.size());
		assertEquals(105, stored.get(0).getProgramId());
		assertEquals("19:00", stored.get(0).getStartTime());
		assertTrue(reminderStarted());
		button = reserveButtonOf(live, "晚间焦点");
		assertEquals("取消预约", button.getText().toString());

		button.performClick();
		settle();
		assertEquals(0, LocalCacheDao.getInstance(live).getAppointments().size());
		assertEquals("预约", reserveButtonOf(live, "晚间焦点").getText().toString());
	}

	@Test
	public void trailerOnRecommendPageIsReserved() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		// 推荐 lists 晚间焦点 (19:00) as a trailer
		reserveButtonOf(live, "晚间焦点").performClick();
		settle();
		assertEquals(1, LocalCacheDao.getInstance(live).getAppointments().size());
		assertEquals("取消预约", reserveButtonOf(live, "晚间焦点").getText().toString());

		reserveButtonOf(live, "晚间焦点").performClick();
		settle();
		assertEquals(0, LocalCacheDao.getInstance(live).getAppointments().size());
	}

	@Test
	public void filterPicksAreaAndDay() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		show(live, "地方");
		View page = shownPage(live);
		page.findViewById(R.id.screen_layout).performClick();
		settle();
		GridView cities = (GridView) page.findViewById(R.id.screen_gridview);
		cities.performItemClick(cities.getChildAt(2), 2, 2);
		ListView days = (ListView) page.findViewById(R.id.listview_date);
		days.performItemClick(days.getChildAt(1), 1, 1);
		page.findViewById(R.id.txt_finish).performClick();
		settle();

		assertEquals("31", lastStubCall("/live/sec").get("area_id"));
		assertEquals(LocalDate.now().minusDays(1).toString(), lastStubCall("/live/sec").get("day"));
		assertEquals("上海", ((TextView) page.findViewById(R.id.btn_screen_txt)).getText().toString().trim());
		assertEquals("昨天", ((TextView) page.findViewById(R.id.btn_screen_week_txt)).getText().toString());
		String shown = screenText(live);
		assertTrue(shown, shown.contains("申江经典音乐台"));
	}

	@Test
	public void tabsAreFetchedOncePerDay() throws Exception {
		launch(LiveActivity.class, null);
		settle();
		LiveActivity again = launch(LiveActivity.class, null);
		settle();
		assertEquals(1, stubCalls("/live/category").size());
		assertEquals("推荐 赛事 综艺 地方 音乐", tabNames(again));

		// the stamp of another day
		AppContextProvider.getCachePrefs().edit().putString("live_category_time", "01-01".equals(today()) ? "01-02" : "01-01").commit();
		launch(LiveActivity.class, null);
		settle();
		assertEquals(2, stubCalls("/live/category").size());
	}

	@Test
	public void reorderedTabsAreSaved() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		live.findViewById(R.id.home_add).performClick();
		DragGrid grid = (DragGrid) live.findViewById(R.id.gridview);
		// a drag of 音乐 onto 赛事, as DragGrid commits it when the cells have slid
		((DragAdapter) grid.getAdapter()).exchange(4, 1);
		live.findViewById(R.id.btn_close).performClick();
		settle();
		assertEquals("推荐 音乐 赛事 综艺 地方", tabNames(live));

		assertEquals("推荐 音乐 赛事 综艺 地方", tabNames(launch(LiveActivity.class, null)));
	}

	/** Each pull-down on 赛事 reloads it; the list's 暂无数据 footer stays one. */
	@Test
	public void pullingDownTwiceKeepsOneEndFooter() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		show(live, "赛事");
		View list = shownPage(live).findViewById(R.id.list_live);
		int loads = stubCalls("/recommend").size();
		for (int i = 1; i <= 2; i++) {
			drag(list, 10, 40);
			settle();
			assertEquals("game", lastStubCall("/recommend").get("page_key"));
			assertEquals(loads + i, stubCalls("/recommend").size());
		}
		String shown = viewText(list);
		assertTrue(shown, shown.contains("流行榜单"));
		assertEquals(shown, 1, shown.split("暂无数据", -1).length - 1);
	}

	/**
	 * A phone held sideways: the 赛事 list is shorter than its one row, and scrolled to its end the
	 * row under the pinned title is followed by the list's footer.
	 */
	@Test
	@Config(qualifiers = "land")
	public void shortListScrollsToItsFooter() throws Exception {
		LiveActivity live = launch(LiveActivity.class, null);
		settle();
		show(live, "赛事");
		View page = shownPage(live);
		drag(page.findViewById(R.id.list_live), 90, -20);
		settle();
		// the row's title pinned above the list, the row's end and the footer below it
		String shown = viewText(page);
		assertTrue(shown, shown.startsWith("直播预告\n") && shown.contains("鹏城音乐广播\n暂无数据\n"));
	}

	/** Drags a finger from y over ten steps of step pixels (down when positive) and lets go. */
	private static void drag(View list, int y, int step) {
		int x = list.getWidth() / 2;
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y + 10 * step, 0));
	}

	/** Whether the reminder service (ShakeService) was started. */
	private static boolean reminderStarted() {
		Intent started;
		while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (ShakeService.class.getName().equals(started.getComponent().getClassName())) {
				return true;
			}
		}
		return false;
	}

	private static String today() {
		return new SimpleDateFormat("MM-dd").format(new Date());
	}

	private static ViewGroup tabStrip(LiveActivity live) {
		return (ViewGroup) live.findViewById(R.id.horizontal_content_view);
	}

	/** The tabs' names, the strip's tail (推荐 more) left out. */
	private static String tabNames(LiveActivity live) {
		ViewGroup tabs = tabStrip(live);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount() - 1; i++) {
			out.append(i == 0 ? "" : " ").append(((TextView) tabs.getChildAt(i)).getText());
		}
		return out.toString();
	}

	/**
	 * Taps the tab and lets the pager slide to its page: the slide runs on the clock and moves on
	 * a drawn frame, which Robolectric doesn't draw.
	 */
	private static void show(LiveActivity live, String name) throws Exception {
		ViewGroup tabs = tabStrip(live);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (name.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
				tabs.getChildAt(i).performClick();
				ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
				live.findViewById(R.id.viewpager).computeScroll();
				settle();
				return;
			}
		}
		throw new AssertionError("no tab " + name);
	}

	/** The page the pager shows. */
	private static View shownPage(LiveActivity live) {
		ViewGroup pager = (ViewGroup) live.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}

	/** The reserve button in the row of a programme on the page shown. */
	private static TextView reserveButtonOf(LiveActivity live, String programme) {
		View row = rowOf(shownPage(live), programme);
		if (row == null) {
			throw new AssertionError("no row " + programme);
		}
		return (TextView) row.findViewById(R.id.top_right_title);
	}

	/** The list row (child of a ListView) whose title is the programme. */
	private static View rowOf(View view, String programme) {
		if (view.getParent() instanceof ListView) {
			TextView title = (TextView) view.findViewById(R.id.top_left_title);
			return title != null && programme.equals(title.getText().toString()) ? view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View row = rowOf(((ViewGroup) view).getChildAt(i), programme);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}
}
