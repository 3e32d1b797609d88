package com.dalravik.tingting.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.fm.TopicsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's channel strip and its manager (A5): tabs from the stored categories open their
 * channel (the topics list for 1000001); "+" opens the manager, whose new order is saved.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class ChannelStripTest extends AppTest {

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
	public void tabsOpenTheirChannelOrTheTopics() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(HomeFeedTest.waitOn(home, () -> tabs(home).contains("新闻")));
		// Index 0 is the topics tab; tapping it below starts TopicsListActivity rather than a
		// channel screen.
		assertEquals("专题", tabs(home).get(0));

		tab(home, "音乐").performClick();
		Intent next = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(HomeChannelActivity.class.getName(), next.getComponent().getClassName());
		// The channel id travels as the int extra "id"; -1 marks a missing extra.
		assertEquals(2, next.getIntExtra("id", -1));
		assertEquals("音乐", next.getStringExtra("title"));

		tab(home, "专题").performClick();
		next = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(TopicsListActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void managerReorderIsSavedAndShownInTheStrip() throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent());
		assertTrue(HomeFeedTest.waitOn(home, () -> tabs(home).contains("新闻")));
		home.findViewById(R.id.home_add).performClick();
		HomeFeedTest.idle(home);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		assertTrue(grid.isShown());
		TextView sort = (TextView) home.findViewById(R.id.finish_or_sort);
		// the sort entry and the home page's survey entry show their labels before any tap
		assertEquals("排序", sort.getText().toString());
		assertEquals("喜好分类\n", viewText(home.findViewById(R.id.like_tv)));
		sort.performClick();
		HomeFeedTest.idle(home);

		// "新闻" is held and dragged onto "音乐"'s cell
		int from = cell(grid, "新闻");
		int to = cell(grid, "音乐");
		View held = grid.getChildAt(from);
		View target = grid.getChildAt(to);
		// ACTION_DOWN is sent before the long click so the grid holds a touch point when the drag
		// starts. The long-click listener is called directly rather than waiting for a timed
		// press.
		grid.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, held));
		grid.getOnItemLongClickListener().onItemLongClick(grid, held, from, from);
		// Moving over the target cell starts the cells' slide animations. They are finished before
		// ACTION_UP so the drop sees every cell in its new place.
		grid.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, target));
		finishAnimations(grid);
		grid.dispatchTouchEvent(event(MotionEvent.ACTION_UP, target));
		HomeFeedTest.idle(home);
		sort.performClick();
		home.findViewById(R.id.btn_close).performClick();
		HomeFeedTest.idle(home);

		List<String> tabs = tabs(home);
		assertTrue(tabs.toString(), tabs.indexOf("音乐") < tabs.indexOf("新闻"));
		List<String> stored = new ArrayList<String>();
		for (CategoryItem item : LocalCacheDao.getInstance(home).getHomeCategories()) {
			stored.add(item.getName());
		}
		assertTrue(stored.toString(), stored.indexOf("音乐") < stored.indexOf("新闻"));
		// the moved tab still opens its own channel
		tab(home, "新闻").performClick();
		// Id 1 still comes with "新闻" after the move, so the tab's name and channel id moved
		// together.
		assertEquals(1, Shadows.shadowOf(home).getNextStartedActivity().getIntExtra("id", -1));

		// the next start the same day shows the stored order without asking again
		int asked = stubCalls("/home/category").size();
		HomeActivity again = launch(HomeActivity.class, new Intent());
		assertTrue(HomeFeedTest.waitOn(again, () -> tabs(again).contains("新闻")));
		assertTrue(tabs(again).indexOf("音乐") < tabs(again).indexOf("新闻"));
		assertEquals(asked, stubCalls("/home/category").size());

		// a later day asks for the categories again and merges them into the user's order
		com.dalravik.tingting.util.PreferenceUtil.putString(
				com.dalravik.tingting.account.AppContextProvider.getCachePrefs(), "category_time", "2000-01-01");
		HomeActivity nextDay = launch(HomeActivity.class, new Intent());
		assertTrue(HomeFeedTest.waitOn(nextDay, () -> tabs(nextDay).contains("新闻")));
		assertEquals(asked + 1, stubCalls("/home/category").size());
		List<String> merged = tabs(nextDay);
		assertTrue(merged.toString(), merged.indexOf("音乐") < merged.indexOf("新闻") && merged.contains("儿童"));
	}

	// ---- helpers ----

	private static ViewGroup strip(HomeActivity home) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// pages, so this finds the fragment of page 0.
		Fragment page = home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":0");
		return (ViewGroup) page.getView().findViewById(R.id.horizontal_content_view);
	}

	private static List<String> tabs(HomeActivity home) {
		List<String> out = new ArrayList<String>();
		ViewGroup strip = strip(home);
		for (int i = 0; i < strip.getChildCount(); i++) {
			out.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		return out;
	}

	private static View tab(HomeActivity home, String name) {
		// An absent name gives index -1, and getChildAt(-1) returns null.
		return strip(home).getChildAt(tabs(home).indexOf(name));
	}

	private static int cell(GridView grid, String name) {
		// The child index is also passed as the adapter position in the long click. The two agree
		// only while the grid's first child is cell 0.
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView text = (TextView) grid.getChildAt(i).findViewById(R.id.text_item);
			if (name.equals(text.getText().toString())) {
				return i;
			}
		}
		throw new AssertionError(name + " not in the manager");
	}

	private static MotionEvent event(int action, View cell) {
		long now = android.os.SystemClock.uptimeMillis();
		// getLeft and getTop are relative to the grid, so the event lands at the cell's centre in
		// the grid's own coordinates.
		return MotionEvent.obtain(now, now, action, cell.getLeft() + cell.getWidth() / 2f,
				cell.getTop() + cell.getHeight() / 2f, 0);
	}

	/** Runs the cells' slide animations to their end, as drawing frames would. */
	private static void finishAnimations(ViewGroup grid) {
		// The first pass fixes each animation's start time at now, as its first frame would. The
		// second pass, 1000 ms later, carries any slide of up to 1000 ms past its end, so its end
		// step runs.
		long now = AnimationUtils.currentAnimationTimeMillis();
		for (int i = 0; i < grid.getChildCount(); i++) {
			Animation animation = grid.getChildAt(i).getAnimation();
			if (animation != null) {
				animation.getTransformation(now, new Transformation());
			}
		}
		for (int i = 0; i < grid.getChildCount(); i++) {
			Animation animation = grid.getChildAt(i).getAnimation();
			if (animation != null) {
				animation.getTransformation(now + 1000, new Transformation());
			}
		}
	}
}
