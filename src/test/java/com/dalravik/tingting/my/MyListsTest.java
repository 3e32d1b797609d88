package com.dalravik.tingting.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.AddRadioActivity;
import com.dalravik.tingting.ui.activity.my.MyFavoriteActivity;
import com.dalravik.tingting.ui.activity.my.MyFmActivity;
import com.dalravik.tingting.ui.activity.my.OrderActivity;
import com.dalravik.tingting.ui.activity.my.PlayHistoryActivity;
import com.dalravik.tingting.util.DeviceInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.Seed;

/**
 * The lists of the My tab: favourites, my radio and adding stations, play history, appointments.
 */
public class MyListsTest extends AppTest {

	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

	/** Closes the screens the test opened, the main screen with its timers among them. */
	@After
	public void closeScreens() throws Exception {
		closeScreens(screens);
	}

	/**
	 * Closes the screens: they pause (the main screen's advert wheel stops), then what they have queued
	 * runs while they are alive.
	 */
	static void closeScreens(List<ActivityController<? extends Activity>> screens) throws Exception {
		for (ActivityController<? extends Activity> screen : screens) {
			try {
				screen.pause();
			} catch (RuntimeException alreadyPaused) {
				// paused or finished by the test
			}
		}
		advance(200);
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				screens.get(i).stop().destroy();
			} catch (RuntimeException alreadyClosed) {
				// finished by the test
			}
		}
	}

	/** Lets the Download tab's bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	@Test
	public void favouritesPlayDeleteOneAndClear() throws Exception {
		favorite(1, 1);
		favorite(1, 2);
		favorite(2, 2);
		MyFavoriteActivity page = (MyFavoriteActivity) openFromMy(R.id.rlayout_my_favorite);
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.plist_favorite_listview)).getRefreshableView();
		assertTrue(waitFor(() -> screenText(page).contains("早间新闻精选 第2集")));
		String title = screenText(page);
		assertTrue(title, title.contains("早间新闻精选 第1集"));

		// a tap plays the audio
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertTrue(waitFor(() -> lastStubCall("/play/vod") != null));

		// edit: delete the first row
		later();
		page.findViewById(R.id.title_right2).performClick();
		list.getChildAt(1).findViewById(R.id.img_favorite_delete).performClick();
		assertTrue(waitFor(() -> lastStubCall("/favorite/cancel") != null));
		assertTrue(waitFor(() -> server.seed.list("favorites").size() == 2));

		// the album tab, then clear it
		later();
		page.findViewById(R.id.rbtn_favorite_album).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("相声")));
		page.findViewById(R.id.title_right2).performClick();
		page.findViewById(R.id.btn_favorite_clear).performClick();
		confirm();
		assertTrue(waitFor(() -> server.seed.list("favorites").size() == 1));
		assertTrue(waitFor(() -> page.findViewById(R.id.txt_favorite_empty).isShown()));
	}

	/** Clearing a tab fails on the server: the loading dialog goes and the user is told. */
	@Test
	public void failedClearHidesTheLoadingDialog() throws Exception {
		server.route("/favorite/cancel/type", req -> {
			throw new apistub.ApiStubServer.ApiError(100500, "服务器繁忙");
		});
		clearOfAlbumsFails(false);
	}

	/** Clearing a tab while the device is offline: the loading dialog goes and the user is told. */
	@Test
	public void offlineClearHidesTheLoadingDialog() throws Exception {
		clearOfAlbumsFails(true);
	}

	/**
	 * Clears the albums tab holding one favourite album, offline if asked, where the clear fails:
	 * the loading dialog goes, the user is told, and the favourite stays.
	 */
	private void clearOfAlbumsFails(boolean offline) throws Exception {
		favorite(2, 2);
		MyFavoriteActivity page = (MyFavoriteActivity) openFromMy(R.id.rlayout_my_favorite);
		later();
		page.findViewById(R.id.rbtn_favorite_album).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("相声")));
		page.findViewById(R.id.title_right2).performClick();
		page.findViewById(R.id.btn_favorite_clear).performClick();
		if (offline) {
			goOffline();
		}
		ShadowToast.reset();
		confirm();
		assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, server.seed.list("favorites").size());
	}

	@Test
	public void myRadioPlaysReordersByDragAndDeletes() throws Exception {
		favorite(5, 3);
		favorite(5, 5);
		MyFmActivity page = (MyFmActivity) openFromMy(R.id.rlayout_myfm);
		ListView list = (ListView) page.findViewById(R.id.xlist_myfm);
		assertTrue(waitFor(() -> rows(list, R.id.txt_myfm_title).size() == 2));
		List<String> before = rows(list, R.id.txt_myfm_title);

		// a tap plays the station
		list.performItemClick(list.getChildAt(1), 1, 0);
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		String first = lastStubCall("/play/live").get("fm_id");

		// edit: drag the first row by its handle below the second
		later();
		page.findViewById(R.id.txt_myfm_edit).performClick();
		later();
		drag(list, 1, 2);
		settle();
		assertEquals(before.get(1), rows(list, R.id.txt_myfm_title).get(0));
		assertTrue(waitFor(() -> AppPrefs.getFmIds().endsWith(first + ",")));

		// delete the row now first, after the confirmation
		list.getChildAt(1).findViewById(R.id.img_myfm_delete).performClick();
		confirm();
		assertTrue(waitFor(() -> lastStubCall("/favorite/cancel") != null));
		assertTrue(waitFor(() -> rows(list, R.id.txt_myfm_title).size() == 1));
		assertEquals(1, server.seed.list("favorites").size());
		assertEquals(first + ",", AppPrefs.getFmIds());
	}

	@Test
	public void addStationsByRecommendationAreaAndNetwork() throws Exception {
		locatedIn("北京市", "北京市");
		MyFmActivity myRadio = (MyFmActivity) openFromMy(R.id.rlayout_myfm);
		ActivityController<? extends Activity> myRadioScreen = screens.get(screens.size() - 1);
		myRadio.findViewById(R.id.txt_myfm_add).performClick();
		AddRadioActivity page = (AddRadioActivity) open(myRadioScreen).get();
		ListView stations = ((PullToRefreshListView) page.findViewById(R.id.plist_fm_add_list1)).getRefreshableView();
		assertTrue(waitFor(() -> rows(stations, R.id.txt_myfm_title).size() > 1));

		// favourite the first recommended station
		String added = rows(stations, R.id.txt_myfm_title).get(0);
		String frequency = rows(stations, R.id.txt_myfm_name).get(0);
		stations.getChildAt(stations.getHeaderViewsCount()).findViewById(R.id.img_myfm_add).performClick();
		assertTrue(waitFor(() -> server.seed.list("favorites").size() == 1));

		// a province, then its stations
		page.findViewById(R.id.rbtn_fm_add_city).performClick();
		ListView areas = ((PullToRefreshListView) page.findViewById(R.id.plist_fm_add)).getRefreshableView();
		assertTrue(waitFor(() -> areas.isShown() && rows(areas, R.id.add_radio_area_text).size() > 0));
		String area = rows(areas, R.id.add_radio_area_text).get(0);
		areas.performItemClick(areas.getChildAt(1), 1, 0);
		assertTrue(waitFor(() -> lastStubCall("/addradio/by_area") != null && stations.isShown()
				&& rows(stations, R.id.txt_myfm_title).size() > 0));
		assertEquals(area, ((TextView) page.findViewById(R.id.txt_fm_add_name)).getText().toString());

		// the stations of the city the device is in
		server.calls.clear();
		page.findViewById(R.id.rbtn_fm_add_local).performClick();
		assertTrue(waitFor(() -> lastStubCall("/native/area") != null && lastStubCall("/addradio/by_area") != null
				&& stations.isShown() && rows(stations, R.id.txt_myfm_title).size() > 0));

		// network stations
		page.findViewById(R.id.rbtn_fm_add_net).performClick();
		assertTrue(waitFor(() -> lastStubCall("/addradio/net") != null && rows(stations, R.id.txt_myfm_title).size() > 0));

		// back in my radio, the list holds the station added
		later();
		page.onBackPressed();
		myRadioScreen.start().resume();
		ListView mine = (ListView) myRadio.findViewById(R.id.xlist_myfm);
		assertTrue(waitFor(() -> rows(mine, R.id.txt_myfm_title).contains(added + " " + frequency)));
	}

	/** Pulling up on the recommended tab after the network tab loads the next recommended page. */
	@Test
	public void pullUpOnRecommendedAfterTheNetworkTabLoadsRecommendedStations() throws Exception {
		for (int i = 1; i <= 20; i++) {
			server.seed.list("fms").add(Seed.map("id", 100 + i, "name", "网络台" + i, "frequency", "网络", "province_id",
					11, "city_id", 1101, "type_id", 4, "level", 4, "listen_num", 100 - i));
		}
		MyFmActivity myRadio = (MyFmActivity) openFromMy(R.id.rlayout_myfm);
		myRadio.findViewById(R.id.txt_myfm_add).performClick();
		AddRadioActivity page = (AddRadioActivity) open(screens.get(screens.size() - 1)).get();
		PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.plist_fm_add_list1);
		ListView stations = pull.getRefreshableView();
		assertTrue(waitFor(() -> rows(stations, R.id.txt_myfm_title).size() > 1));
		page.findViewById(R.id.rbtn_fm_add_net).performClick();
		assertTrue(waitFor(() -> lastStubCall("/addradio/net") != null && rows(stations, R.id.txt_myfm_title).contains("网络台1")));
		page.findViewById(R.id.rbtn_fm_add_recommended).performClick();
		assertTrue(waitFor(() -> rows(stations, R.id.txt_myfm_title).contains("声海中央新闻台")));
		int netCalls = stubCalls("/addradio/net").size();

		pullUp(pull);
		assertTrue(waitFor(() -> "2".equals(lastStubCall("/addradio/recommend").get("page"))));
		later();
		assertEquals(netCalls, stubCalls("/addradio/net").size());
	}

	@Test
	public void playHistoryReplaysAndClears() throws Exception {
		PlayHistoryBean bean = new PlayHistoryBean();
		bean.setFm_id(4);
		bean.setFm_frequency("FM99.6");
		bean.setHistory_item_type(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue());
		LocalCacheDao.getInstance(RuntimeEnvironment.getApplication()).savePlayHistory(bean);
		PlayHistoryActivity page = (PlayHistoryActivity) openFromMy(R.id.rlayout_myplay);
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.play_history_listview)).getRefreshableView();
		assertTrue(waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 1 + list.getFooterViewsCount()));

		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		assertTrue(waitFor(() -> lastStubCall("/play/live") != null));
		assertEquals("4", lastStubCall("/play/live").get("fm_id"));

		later();
		page.findViewById(R.id.title_right2).performClick();
		page.findViewById(R.id.play_history_clear).performClick();
		confirm();
		assertTrue(waitFor(() -> page.findViewById(R.id.play_history_empty).isShown()));
		assertTrue(LocalCacheDao.getInstance(page).getPlayHistories(1, 50).isEmpty());
	}

	@Test
	public void appointmentsSortedDeleteOneAndClear() throws Exception {
		LocalCacheDao dao = LocalCacheDao.getInstance(RuntimeEnvironment.getApplication());
		dao.saveAppointment(appointment(101, "夜间新闻", "22:00:00"));
		dao.saveAppointment(appointment(102, "早间新闻", "9:05:00"));
		dao.saveAppointment(appointment(103, "午间新闻", "12:00:00"));
		OrderActivity page = (OrderActivity) openFromMy(R.id.rlayout_order_message);
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.list_order)).getRefreshableView();
		assertTrue(waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 3 + list.getFooterViewsCount()));
		assertEquals(java.util.Arrays.asList("早间新闻", "午间新闻", "夜间新闻"), programmes(list));

		list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.img_order_delete).performClick();
		confirm();
		assertTrue(waitFor(() -> list.getCount() == list.getHeaderViewsCount() + 2 + list.getFooterViewsCount()));
		assertEquals(2, dao.getAppointments().size());
		assertEquals(java.util.Arrays.asList("早间新闻", "夜间新闻"), programmes(list));

		later();
		page.findViewById(R.id.title_right2).performClick();
		confirm();
		assertTrue(waitFor(() -> page.findViewById(R.id.rlayout_empty_order).isShown()));
		assertTrue(dao.getAppointments().isEmpty());
		// each change restarts the reminder service
		assertNotNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void presentersSpeechTabDiggsAFavouriteComment() throws Exception {
		logInPresenter();
		// C14 comment 3, on audio 1: the digg goes to the comment, not to the audio's id
		server.seed.list("favorites").add(Seed.map("owner", "u3", "type", 4, "id", 3, "album_id", 0, "ctime",
				"2024-01-01 00:00:00"));
		MyFavoriteActivity page = (MyFavoriteActivity) openFromMy(R.id.rlayout_my_favorite);
		assertTrue(page.findViewById(R.id.rbtn_favorite_speech).isShown());
		later();
		page.findViewById(R.id.rbtn_favorite_speech).performClick();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.plist_favorite_listview)).getRefreshableView();
		assertTrue(waitFor(() -> screenText(page).contains("谢谢收听，明早见。")));
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comment_item_peaktext).performClick();
		assertTrue(waitFor(() -> Seed.num(Seed.byId(server.seed.list("comments"), 3).get("digg")) == 1));
	}

	/** C14: the album tab opened after the speech tab shows the albums, not the comments. */
	@Test
	public void albumTabAfterSpeechTabShowsAlbums() throws Exception {
		logInPresenter();
		server.seed.list("favorites").add(Seed.map("owner", "u3", "type", 4, "id", 3, "album_id", 0, "ctime",
				"2024-01-01 00:00:00"));
		server.seed.list("favorites").add(Seed.map("owner", "u3", "type", 2, "id", 2, "album_id", 0, "ctime",
				"2024-01-02 00:00:00"));
		MyFavoriteActivity page = (MyFavoriteActivity) openFromMy(R.id.rlayout_my_favorite);
		later();
		page.findViewById(R.id.rbtn_favorite_speech).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("谢谢收听，明早见。")));
		later();
		page.findViewById(R.id.rbtn_favorite_album).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("相声")));
		assertFalse(screenText(page).contains("谢谢收听，明早见。"));
	}

	/** C14: after a voice-only favourite comment is deleted, the reply that moves onto its row still shows its text. */
	@Test
	public void replyKeepsItsTextAfterAFavouriteCommentIsDeleted() throws Exception {
		logInPresenter();
		// comment 4 (text), a voice comment without text, comment 3 (a reply), in that order
		int voice = server.seed.newId();
		server.seed.list("comments").add(Seed.map("id", voice, "objs", new ArrayList<Object>(), "user_id", 2,
				"content_type", 0, "text", "", "audio_url", Seed.byId(server.seed.list("comments"), 2).get("audio_url"),
				"duration", 5, "reply_user_id", 0, "client", "android", "ago", 60, "digg_users",
				new ArrayList<Object>(), "egg_users", new ArrayList<Object>()));
		for (int id : new int[] { 4, voice, 3 }) {
			server.seed.list("favorites").add(Seed.map("owner", "u3", "type", 4, "id", id, "album_id", 0, "ctime",
					"2024-01-01 00:00:00"));
		}
		MyFavoriteActivity page = (MyFavoriteActivity) openFromMy(R.id.rlayout_my_favorite);
		later();
		page.findViewById(R.id.rbtn_favorite_speech).performClick();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.plist_favorite_listview)).getRefreshableView();
		assertTrue(waitFor(() -> screenText(page).contains("每天上班路上都在听。")));
		assertTrue(screenText(page).contains("谢谢收听，明早见。"));

		later();
		page.findViewById(R.id.title_right2).performClick();
		// delete the voice comment: the reply moves up onto its row
		View voiceRow = null;
		for (int i = 0; i < list.getChildCount(); i++) {
			View voiceBubble = list.getChildAt(i).findViewById(R.id.comment_Relativelayout);
			if (voiceBubble != null && voiceBubble.getVisibility() == View.VISIBLE) {
				voiceRow = list.getChildAt(i);
			}
		}
		voiceRow.findViewById(R.id.favorite_speech_delete).performClick();
		assertTrue(waitFor(() -> !screenText(page).contains("5‘")));
		assertTrue(screenText(page).contains("谢谢收听，明早见。"));
	}

	// ---- helpers ----

	private Activity openFromMy(int row) throws Exception {
		return MyListsTest.openFromMy(screens, row);
	}

	private ActivityController<? extends Activity> open(ActivityController<? extends Activity> behind) throws Exception {
		return MyListsTest.open(screens, behind);
	}

	/** Opens the My tab and taps the row, following to the screen it opens; both join the screens. */
	static Activity openFromMy(List<ActivityController<? extends Activity>> screens, int row) throws Exception {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
				new Intent().putExtra("pageIndex", 3)).setup();
		screens.add(home);
		settle();
		home.get().findViewById(row).performClick();
		return open(screens, home).get();
	}

	/** Starts the screen the one behind started last, which goes to the background as under the system. */
	static ActivityController<? extends Activity> open(List<ActivityController<? extends Activity>> screens,
			ActivityController<? extends Activity> behind) throws Exception {
		Intent next = Shadows.shadowOf(behind.get()).getNextStartedActivity();
		assertNotNull(next);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
		screens.add(screen);
		// the screen behind pauses (the main screen's advert wheel stops there)
		behind.pause().stop();
		settle();
		return screen;
	}

	/** Logs in user 3, a presenter, whose favourites include comments. */
	private void logInPresenter() {
		server.sessions.put("session-3", 3);
		UserInfo presenter = new UserInfo();
		presenter.userid = 3;
		presenter.session_key = "session-3";
		presenter.vip_level = AccountManager.AccountType.ACCOUNT_PRESENTER.ordinal();
		AccountManager.saveUserInfo(presenter);
	}

	/** A favourite the stand-in keeps for this device (type 1 audio, 2 album, 5 station, 7 special). */
	private void favorite(int type, int id) {
		server.seed.list("favorites").add(Seed.map("owner", "c" + DeviceInfo.getClientId(), "type", type, "id", id,
				"album_id", type == 1 ? 1 : 0, "ctime", "2024-01-0" + id + " 00:00:00"));
	}

	/** The texts of the view in the list's rows, top to bottom. */
	private static List<String> rows(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(id);
			if (text != null) {
				out.add(text.getText().toString());
			}
		}
		return out;
	}

	/** Presses the drag handle of the list's child and moves it down onto the other child, as a finger does. */
	private static void drag(ListView list, int fromChild, int toChild) {
		View handle = list.getChildAt(fromChild).findViewById(R.id.img_myfm_sort);
		int[] at = new int[2];
		int[] origin = new int[2];
		handle.getLocationOnScreen(at);
		list.getLocationOnScreen(origin);
		float x = at[0] - origin[0] + handle.getWidth() / 2f;
		float y = at[1] - origin[1] + handle.getHeight() / 2f;
		View target = list.getChildAt(toChild);
		float toY = target.getTop() + target.getHeight() * 0.75f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y + toY) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
	}

	private static List<String> programmes(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			out.add(((AppointmentInfo) list.getItemAtPosition(i)).getProgramName());
		}
		return out;
	}

	private static AppointmentInfo appointment(int programId, String name, String start) {
		AppointmentInfo info = new AppointmentInfo();
		info.setProgramId(programId);
		info.setFmId(1);
		info.setFmName("声海中央新闻台");
		info.setFrequency("FM101.1");
		info.setProgramName(name);
		info.setStartTime(start);
		info.setEndTime("23:59:00");
		info.setType(AppointmentInfo.AppointmentType.APPOINTMENT_1);
		return info;
	}

	static void later() throws Exception {
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		settle();
	}

	static void confirm() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
