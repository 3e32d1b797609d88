package com.dalravik.tingting.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.fm.NativeFmActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The station lists the radio tab's grid opens: my city, central, by province, by type, network. */
public class StationListsTest extends DiscoverTest {

	/** Lets a bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	/** Opens the radio tab and taps the grid cell of the group; returns the screen it opened. */
	private Activity openGroup(String name) throws Exception {
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 1));
		assertTrue(waitFor(() -> cell(home.getWindow().getDecorView(), name) != null));
		View cell = cell(home.getWindow().getDecorView(), name);
		AdapterView<?> grid = (AdapterView<?>) cell.getParent();
		int position = grid.getPositionForView(cell);
		grid.performItemClick(cell, position, position);
		Activity opened = follow(home);
		settle();
		return opened;
	}

	/** The row of the screen's lists that shows the text. */
	private static View rowOf(Activity screen, String holding) {
		View row = rowIn(screen.getWindow().getDecorView(), holding);
		if (row == null) {
			throw new AssertionError("no row with " + holding);
		}
		return row;
	}

	private static View rowIn(View view, String holding) {
		if (view.getParent() instanceof ListView && view.isShown() && viewText(view).contains(holding)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = rowIn(((ViewGroup) view).getChildAt(i), holding);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The grid cell (a child of an AdapterView) showing the text. */
	private static View cell(View view, String name) {
		if (view.getParent() instanceof android.widget.GridView && viewText(view).contains(name)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = cell(((ViewGroup) view).getChildAt(i), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The rows of the screen's pull-to-refresh list. */
	private static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	@Test
	public void myCityAndAnotherCity() throws Exception {
		Location fix = fixIn("北京市", "北京市");
		Activity city = openGroup("本地台");
		assertTrue(city instanceof NativeFmActivity);
		// the phone gets a fix in 北京市: its stations
		Shadows.shadowOf((LocationManager) city.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		ListView stations = list(city, R.id.list_native_receiver);
		assertTrue(waitFor(() -> viewText(stations).contains("京华交通广播 FM99.6")));
		assertEquals("1101", lastStubCall("/native/area/fm").get("area_id"));
		assertTrue(screenText(city).startsWith("北京"));
		tapRow(stations, "京华交通广播");
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("3", lastStubCall("/play/live").get("fm_id"));

		// another city, picked from the A-Z list
		((NativeFmActivity) city).getCenTextView().performClick();
		Activity choose = follow(city);
		settle();
		ListView areas = (ListView) choose.findViewById(R.id.list_choose_area_native_choose);
		tapRow(areas, "上海");
		Shadows.shadowOf(city).receiveResult(Shadows.shadowOf(city).getNextStartedActivityForResult().intent,
				Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
		settle();
		assertEquals("3101", lastStubCall("/native/area/fm").get("area_id"));
		assertTrue(viewText(stations), viewText(stations).contains("申江经济广播"));
		assertTrue(!viewText(stations).contains("京华交通广播"));
	}

	/** D1 with the phone's location off: no city is found, the screen keeps 本地 and its default area. */
	@Test
	public void noLocationKeepsTheDefaultArea() throws Exception {
		locationOn(false);
		Activity city = openGroup("本地台");
		assertTrue(waitFor(() -> lastStubCall("/native/area/fm") != null));
		assertEquals("1005", lastStubCall("/native/area/fm").get("area_id"));
		assertTrue(screenText(city), screenText(city).startsWith("本地\n"));
	}

	/** Not located when the screen opens: the chooser's first row locates, and picking it lists that city. */
	@Test
	public void locateMeInTheAreaChooser() throws Exception {
		locationOn(false);
		Activity city = openGroup("本地台");
		((NativeFmActivity) city).getCenTextView().performClick();
		Activity choose = follow(city);
		// the screen below is paused, as the system does
		new android.app.Instrumentation().callActivityOnPause(city);
		settle();
		ListView areas = (ListView) choose.findViewById(R.id.list_choose_area_native_choose);
		locationOn(true);
		locatedIn("上海市", "上海市");
		tapRow(areas, "点击定位");
		settle();
		assertEquals("上海\n", viewText(areas.getChildAt(0).findViewById(R.id.choose_area_name)));
		areas.performItemClick(areas.getChildAt(0), 0, 0);
		Shadows.shadowOf(city).receiveResult(Shadows.shadowOf(city).getNextStartedActivityForResult().intent,
				Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
		settle();
		assertEquals("3101", lastStubCall("/native/area/fm").get("area_id"));
	}

	/** The phone's location switched on or off. */
	private static void locationOn(boolean on) {
		Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLocationEnabled(on);
	}

	@Test
	public void centralStationsGroupedByBroadcaster() throws Exception {
		Activity central = openGroup("中央台");
		ListView stations = list(central, R.id.list_the_central_fm);
		assertTrue(viewText(stations), viewText(stations).contains("声海中央广播总台\n声海中央新闻台 FM101.1\n"));
		tapRow(stations, "声海中央音乐台");
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("2", lastStubCall("/play/live").get("fm_id"));
	}

	@Test
	public void byProvinceWithAreaAndHotTabs() throws Exception {
		Activity provinces = openGroup("省市台");
		tapRow((ListView) provinces.findViewById(R.id.activity_level_listView), "广东省");
		Activity province = follow(provinces);
		settle();
		// by area: the stations under their cities
		assertEquals("44", lastStubCall("/fm/area").get("area_id"));
		String shown = screenText(province);
		assertTrue(shown, shown.contains("广州市\n羊城新闻广播 FM96.2\n"));
		assertTrue(shown, shown.contains("深圳市\n鹏城音乐广播 FM97.1\n"));
		// a station is kept as a favourite with its star
		login(1);
		View star = rowOf(province, "鹏城音乐广播").findViewById(R.id.radio_fav);
		star.performClick();
		settle();
		assertEquals("8", lastStubCall("/favorite/add").get("favorite_id"));
		assertEquals("已收藏", ((TextView) rowOf(province, "鹏城音乐广播").findViewById(R.id.radio_fav)).getText().toString());

		// hot: the province's stations, most listened first
		province.findViewById(R.id.fm_by_area_option_hot).performClick();
		settle();
		assertEquals("44", lastStubCall("/fm/hot").get("area_id"));
		shown = screenText(province);
		assertTrue(shown, shown.indexOf("羊城新闻广播") < shown.indexOf("鹏城音乐广播"));
		assertTrue(shown, !shown.contains("广州市"));
	}

	@Test
	public void byTypeAndNetwork() throws Exception {
		Activity types = openGroup("类型台");
		tapRow((android.widget.GridView) types.findViewById(R.id.discover_leixing_gridView), "交通台");
		Activity type = follow(types);
		settle();
		assertEquals("3", lastStubCall("/fm/type").get("fm_content_class_id"));
		String shown = screenText(type);
		assertTrue(shown, shown.startsWith("交通台\n"));
		assertTrue(shown, shown.contains("京华交通广播 FM99.6") && shown.contains("钱塘交通之声 FM91.8"));
		assertTrue(shown, !shown.contains("声海中央新闻台"));

		Activity net = openGroup("网络台");
		shown = screenText(net);
		assertTrue(shown, shown.contains("声海网络电台 网络"));
		tapRow(list(net, R.id.list_network), "声海网络电台");
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("10", lastStubCall("/play/live").get("fm_id"));
	}
}
