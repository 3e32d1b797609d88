package com.dalravik.tingting.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.ui.activity.SplashActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.LikeSurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import apistub.ApiStubServer;

/**
 * The start as a user starts the app: the launcher's splash, the interest survey on first use,
 * then the main screen with its four tabs. The first test is the README's start command: it
 * prints what the main screen shows.
 */
public class AppStartTest extends AppTest {

	/** Lets the download tab's bind reach the download service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@Test
	public void firstStartGoesThroughSurveyToMainScreen() throws Exception {
		SplashActivity splash = launch(SplashActivity.class, null);
		Activity survey = waitForNext(splash);
		assertTrue(survey instanceof LikeSurveyActivity);
		assertNotNull(call("/like/get"));

		// The user picks the third interest (情感, id 3) and commits.
		GridView grid = (GridView) survey.findViewById(R.id.grid_like);
		assertTrue(waitFor(() -> grid.getChildCount() > 2));
		grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
		survey.findViewById(R.id.txt_like_commit).performClick();
		Activity home = waitForNext(survey);
		assertTrue(home instanceof HomeActivity);
		assertEquals("3", call("/like/search").get("like_ids"));

		// The channel strip holds the categories the stand-in served (seed.json).
		assertTrue(waitFor(() -> shownText(home).contains("有声书")));
		settle();
		System.out.println("The main screen shows:\n" + shownText(home));
		assertEquals(4, ((ViewPager) home.findViewById(R.id.home_viewpager)).getAdapter().getCount());
		assertTrue(AppPrefs.isFirstUseApp());
	}

	@Test
	public void laterStartOfLoggedInUserRefreshesUserAndSkipsSurvey() throws Exception {
		// A user who went through the survey before and is still logged in (session "k1" of user 1).
		AppPrefs.setFirstUseApp(true);
		server.sessions.put("k1", 1);
		UserInfo user = new UserInfo();
		user.userid = 1;
		user.session_key = "k1";
		user.nickname = "旧名字";
		AccountManager.saveUserInfo(user);

		SplashActivity splash = launch(SplashActivity.class, null);
		Activity home = waitForNext(splash);
		assertTrue(home instanceof HomeActivity);
		assertTrue(splash.isFinishing());
		assertEquals("1", call("/user/info").get("view_userid"));
		assertNull(call("/like/show"));
		// The stored user now holds what the stand-in keeps for user 1.
		assertEquals("小雨", AccountManager.getNickname());
		// Three users and one station followed (seed.json, seed-account.json).
		assertEquals(4, AccountManager.getFollowCount());
		home.findViewById(R.id.bottom_bar_tab_4).performClick();
		assertTrue(waitFor(() -> shownText(home).contains("小雨")));
	}

	@Test
	public void firstStartOfflineGoesHomeAndLeavesSurveyForNextStart() throws Exception {
		// Without network the splash can't ask whether to show the survey, so it goes home and
		// leaves the survey for a start that can.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
		server.stop();
		SplashActivity offline = launch(SplashActivity.class, null);
		assertTrue(waitForNext(offline) instanceof HomeActivity);
		assertFalse(AppPrefs.isFirstUseApp());

		// Back online, the next start asks the stand-in and shows the survey.
		Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		server = ApiStubServer.start(0);
		Platform.setBaseUrl(server.getBaseUrl());
		SplashActivity online = launch(SplashActivity.class, null);
		assertTrue(waitForNext(online) instanceof LikeSurveyActivity);
		assertNotNull(call("/like/show"));
	}

	@Test
	public void channelSentWithoutSubChannelsIsStoredAndStartGoesOn() throws Exception {
		// the server leaves out "sub" for a channel that has no sub-channels
		server.route("/home/category", req -> apistub.Seed.map("channel_list", java.util.Collections.singletonList(
				apistub.Seed.map("channel_id", 9, "channel_name", "体育", "is_special", 0, "orderId", 0)),
				"special_list", new java.util.ArrayList<Object>()));
		SplashActivity splash = launch(SplashActivity.class, null);
		assertTrue(waitForNext(splash) instanceof LikeSurveyActivity);
		java.util.List<com.dalravik.tingting.bean.CategoryItem> stored =
				com.dalravik.tingting.common.database.LocalCacheDao.getInstance(splash).getHomeCategories();
		assertEquals(1, stored.size());
		assertEquals("体育", stored.get(0).getName());
	}

	/** Waits until the activity has started another one, then starts that one. */
	private static Activity waitForNext(Activity from) throws Exception {
		Activity[] next = new Activity[1];
		assertTrue(waitFor(() -> (next[0] = follow(from)) != null));
		return next[0];
	}

	/** The parameters of the stand-in's first call to the path, or null. */
	private java.util.Map<String, String> call(String path) {
		java.util.List<ApiStubServer.Req> calls = stubCalls(path);
		return calls.isEmpty() ? null : calls.get(0).params;
	}

	/** The texts that lie on the screen (not on the pager's pages beside it), one per line. */
	private static String shownText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collectShown(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collectShown(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectShown(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
