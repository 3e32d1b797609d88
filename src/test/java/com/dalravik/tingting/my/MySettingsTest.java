/*
 * Drives the My tab's settings screen and the pages it leads to, checking what they show, what
 * they save to preferences and what they send to the stub server. Each test reaches its screens
 * through the helpers shared with MyListsTest, which record every controller in screens. The tests
 * then click rows, accept confirmations and wait for the calls the stub records. A login registers
 * session-1 for user 1 with the server and saves a matching UserInfo locally. A finished child
 * screen's result is handed back to its caller's controller by returnResult.
 */
package com.dalravik.tingting.my;

import static com.dalravik.tingting.my.MyListsTest.confirm;
import static com.dalravik.tingting.my.MyListsTest.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.AboutTTActivity;
import com.dalravik.tingting.ui.activity.my.DownLoadPathActivity;
import com.dalravik.tingting.ui.activity.my.FeedBackActivity;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.ui.activity.my.LikeSurveyActivity;
import com.dalravik.tingting.ui.activity.my.MyAuthActivity;
import com.dalravik.tingting.ui.activity.my.MyCollectionRadioActivity;
import com.dalravik.tingting.ui.activity.my.MyCollectionRadioDetailActivity;
import com.dalravik.tingting.ui.activity.my.PrivateActivity;
import com.dalravik.tingting.ui.activity.my.RateActivity;
import com.dalravik.tingting.ui.activity.my.SelectManagerActivity;
import com.dalravik.tingting.ui.activity.my.SetActivity;
import com.dalravik.tingting.util.DeviceInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apistub.ApiStubServer;

/**
 * The settings screen of the My tab: its pages, the image cache, the download storage, the
 * toggles and logging out.
 */
public class MySettingsTest extends AppTest {

	/**
	 * Controllers of the screens opened during a test, in opening order; settings() and the
	 * station test take the last entry as the screen just opened.
	 */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

	/** Closes the screens the test opened, the main screen with its timers among them. */
	@After
	public void closeScreens() throws Exception {
		MyListsTest.closeScreens(screens);
	}

	/** Lets the Download tab's bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		registerDownloadService();
	}

	/**
	 * Covers the about, help and feedback rows, clearing a pre-filled image cache, and choosing a
	 * download root that must end up in the download preference.
	 */
	@Test
	public void settingsPagesCacheAndStorage() throws Exception {
		// 300 KB of cached images
		File cache = new File(com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(
				RuntimeEnvironment.getApplication()), "uil-images");
		// The directory is created and the file written before the settings screen is opened, so
		// the screen finds them when it starts; 300 * 1024 = 307200 bytes.
		cache.mkdirs();
		java.nio.file.Files.write(new File(cache, "a.png").toPath(), new byte[300 * 1024]);
		ActivityController<? extends Activity> setScreen = settings();
		SetActivity set = (SetActivity) setScreen.get();
		// Confirms the settings rows rendered before any of them is tapped.
		assertTrue(screenText(set).contains("关于听听"));

		// assertOpens clicks the row, checks the started intent targets AboutTTActivity, builds
		// that page from the intent and returns its visible text.
		String about = assertOpens(set, R.id.rlayout_set_about, AboutTTActivity.class);
		// The whole text doubles as the failure message, so a failing run shows what the page did
		// display.
		assertTrue(about, about.contains("新浪微博：听听\n微信公众号：听听\n"));
		String help = assertOpens(set, R.id.rlayout_set_help, HelpActivity.class);
		// Compared against the app's help_content resource, so the check follows that resource
		// rather than a copied literal.
		assertTrue(help, help.contains(set.getString(R.string.help_content)));
		// Feedback is only checked to open; its text is not inspected.
		assertOpens(set, R.id.rlayout_set_feedback, FeedBackActivity.class);

		// the image cache: its size, cleared after the confirmation
		TextView size = (TextView) set.findViewById(R.id.cache_num);
		// Only the K unit suffix of the size label is checked, not the figure.
		assertTrue(size.getText().toString(), size.getText().toString().endsWith("K"));
		// The clear needs the confirmation accepted, and the test settles before reading both the
		// directory and the label.
		set.findViewById(R.id.rlayout_set_clear).performClick();
		confirm();
		settle();
		// Both sides must reflect the clear: no files left on disk and a label of 0B.
		assertEquals(0, cache.list().length);
		assertEquals("0B", size.getText().toString());

		// the download storage: a root picked after the confirmation
		set.findViewById(R.id.rlayout_down_load).performClick();
		// open(setScreen) yields the controller of the page the click started, cast here to the
		// storage page.
		DownLoadPathActivity storage = (DownLoadPathActivity) open(setScreen).get();
		ListView roots = (ListView) storage.findViewById(R.id.item_download_path_listview);
		assertTrue(roots.getCount() > 0);
		// The last listed root is chosen and its item value kept for the comparison below; with
		// three roots, for example, that is position 2.
		String root = (String) roots.getItemAtPosition(roots.getCount() - 1);
		// The clicked view is taken by child index, which here is expected to match the adapter
		// position.
		roots.performItemClick(roots.getChildAt(roots.getCount() - 1), roots.getCount() - 1, 0);
		confirm();
		settle();
		// The key is read exactly as written; the saved value must equal the root just clicked.
		assertEquals(root, DownloadUtil.readPreference("downlaodPaht"));
	}

	/**
	 * Every box is tapped once, so each stored preference must end as the negation of the value
	 * captured before the taps, whichever way it started.
	 */
	@Test
	public void togglesAreSavedAndReadBack() throws Exception {
		ActivityController<? extends Activity> setScreen = settings();
		SetActivity set = (SetActivity) setScreen.get();
		// Starting values are captured first so the assertions hold regardless of what earlier
		// runs left in the preferences.
		boolean download = AppPrefs.isAudioDownload();
		boolean mobile = AppPrefs.isPlayOn4G();
		boolean advert = AppPrefs.isAdvertPointStatus();
		boolean lock = AppPrefs.isLock();
		assertEquals(download, box(set, R.id.chk_set_down).isChecked());
		assertEquals(lock, box(set, R.id.chk_lock_open).isChecked());
		// Push is expected to start unchecked, so the tap in the loop turns it on.
		assertFalse(box(set, R.id.chk_push_open).isChecked());

		// Push is tapped last; its effect is checked through the server call rather than only
		// locally.
		for (int id : new int[] {R.id.chk_set_down, R.id.chk_set_play, R.id.chk_advert, R.id.chk_lock_open,
				R.id.chk_push_open}) {
			box(set, id).performClick();
			later();
		}
		// the push switch goes through the server, which turns push on
		assertTrue(waitFor(() -> lastStubCall("/push/on") != null && AppPrefs.isPushControlFlag()));
		// The four local toggles are read straight from AppPrefs; for example, download true
		// before the taps must read false now.
		assertEquals(!download, AppPrefs.isAudioDownload());
		assertEquals(!mobile, AppPrefs.isPlayOn4G());
		assertEquals(!advert, AppPrefs.isAdvertPointStatus());
		assertEquals(!lock, AppPrefs.isLock());

		// a new settings screen shows what was saved
		SetActivity again = launch(SetActivity.class, null);
		// A fresh screen must initialise each box from the saved preferences, including push now
		// that the server turned it on.
		assertEquals(!download, box(again, R.id.chk_set_down).isChecked());
		assertEquals(!mobile, box(again, R.id.chk_set_play).isChecked());
		assertEquals(!advert, box(again, R.id.chk_advert).isChecked());
		assertEquals(!lock, box(again, R.id.chk_lock_open).isChecked());
		assertTrue(box(again, R.id.chk_push_open).isChecked());

		// and push off again
		box(again, R.id.chk_push_open).performClick();
		later();
		// Turning push off is checked on both sides: the /push/off call arrived and the flag was
		// cleared, then the box shows unchecked.
		assertTrue(waitFor(() -> lastStubCall("/push/off") != null && !AppPrefs.isPushControlFlag()));
		assertFalse(box(again, R.id.chk_push_open).isChecked());
	}

	@Test
	public void logOutUnbindsPushAndClearsTheAccount() throws Exception {
		logIn();
		// Gives logging out a push channel to unbind; the value itself is not asserted.
		AppPrefs.setBaiduChannelId("3558342210959188522");
		ActivityController<? extends Activity> setScreen = settings();
		SetActivity set = (SetActivity) setScreen.get();
		// The privacy row must be visible and must open PrivateActivity before the logout is
		// tried.
		assertTrue(set.findViewById(R.id.rlayout_set_private).isShown());
		assertOpens(set, R.id.rlayout_set_private, PrivateActivity.class);

		set.findViewById(R.id.btn_set_getout).performClick();
		// The finish and the cleared account are asserted without waiting, so both must happen
		// within the click; only the unbind request is waited for.
		assertTrue(set.isFinishing());
		assertFalse(AccountManager.isLoggedIn());
		assertTrue(waitFor(() -> lastStubCall("/push/unbind_user") != null));
		// The unbind request must carry the session key saved by logIn.
		assertEquals("session-1", lastStubCall("/push/unbind_user").get("session_key"));
	}

	/** C11 / C24: the privacy rows show their labels and a tick; a tap sends the choice and moves the tick. */
	@Test
	public void privacyRowsShowTheirLabelsAndTheTickFollowsTheChoice() throws Exception {
		logIn();
		ActivityController<? extends Activity> setScreen = settings();
		setScreen.get().findViewById(R.id.rlayout_set_private).performClick();
		PrivateActivity privacy = (PrivateActivity) open(setScreen).get();
		int[] rows = {R.id.privacy_setting_all_person, R.id.privacy_setting_attention_my_person,
				R.id.privacy_setting_mutual_attention_person};
		int[] ticks = {R.id.setting_person1, R.id.setting_person2, R.id.setting_person3};
		String[] labels = {"所有人", "关注我的人", "彼此关注"};
		// Choices are tried in the order 2, 1, 0, and each index selects the row, the tick and the
		// label alike.
		for (int choice : new int[] {2, 1, 0}) {
			android.view.View row = privacy.findViewById(rows[choice]);
			// A height above zero requires the row to have been laid out, not only attached.
			assertTrue(row.isShown() && row.getHeight() > 0 && viewText(row).contains(labels[choice]));
			row.performClick();
			// After the k-th tap exactly k attention calls exist, which 3 - choice counts: choice
			// 2 gives 1, choice 1 gives 2, choice 0 gives 3.
			assertTrue(waitFor(() -> stubCalls("/user/attention").size() == 3 - choice));
			// The choice index itself is sent as message_acl; tapping row 1 sends "1".
			assertEquals(String.valueOf(choice), lastStubCall("/user/attention").get("message_acl"));
			settle();
			for (int i = 0; i < 3; i++) {
				android.view.View tick = privacy.findViewById(ticks[i]);
				// A tick counts only if visible, laid out with width and inside the tapped row;
				// exactly the chosen one must pass and every other must fail.
				assertEquals(i == choice, tick.isShown() && tick.getWidth() > 0 && row.findViewById(ticks[i]) == tick);
			}
		}
	}

	@Test
	public void interestSurveyFromMyShowsEarlierAnswersAndSendsTheChoice() throws Exception {
		// Seeds an earlier answer of id 2 owned by "c" plus this device's client id, so the survey
		// opens with it already ticked.
		server.seed.list("likes").add(apistub.Seed.map("owner", "c" + DeviceInfo.getClientId(), "ids", "2"));
		LikeSurveyActivity survey = (LikeSurveyActivity) openFromMy(R.id.rlayout_like);
		GridView grid = (GridView) survey.findViewById(R.id.grid_like);
		// Waits until the grid has laid out more than three entries before tapping one.
		assertTrue(waitFor(() -> grid.getChildCount() > 3));
		// the earlier answer (music, the second entry) is ticked; tick news too
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		survey.findViewById(R.id.txt_like_commit).performClick();
		assertTrue(waitFor(() -> lastStubCall("/like/search") != null));
		// The sent ids combine the new tap on position 0 (id 1) with the seeded id 2, joined as
		// "1,2".
		assertEquals("1,2", lastStubCall("/like/search").get("like_ids"));
		assertTrue(waitFor(survey::isFinishing));
		assertTrue(AppPrefs.isLike());
		// the survey had not been taken on this device: the main screen (a single task) comes back
		assertTrue(AppPrefs.isFirstUseApp());
		// The intent the survey started as it finished must target HomeActivity.
		assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(survey).getNextStartedActivity().getComponent()
				.getClassName());
	}

	@Test
	public void verificationPageForUsersNotYetVerified() throws Exception {
		logIn();
		MyAuthActivity page = (MyAuthActivity) openFromMy(R.id.rlayout_myauth);
		String text = screenText(page);
		// The text is the failure message too, so a miss shows what the page held.
		assertTrue(text, text.contains("如何获得认证") && text.contains("service@dalravik.com"));
		CharSequence mail = ((TextView) page.findViewById(R.id.my_auth_youxiang)).getText();
		// The mail address must carry exactly one ForegroundColorSpan across its text.
		assertEquals(1, ((android.text.Spanned) mail).getSpans(0, mail.length(), android.text.style.ForegroundColorSpan.class).length);

		// a verified user has no such row
		UserInfo user = AccountManager.getUserInfo();
		// The verified state is saved before a fresh HomeActivity is built with pageIndex 3, so
		// the home screen reads the updated account.
		user.auth_state = 1;
		AccountManager.saveUserInfo(user);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
				new Intent().putExtra("pageIndex", 3)).setup();
		// Added to screens so it is closed with the others after the test.
		screens.add(home);
		settle();
		assertFalse(home.get().findViewById(R.id.rlayout_myauth).isShown());
	}

	@Test
	public void submitAStationAndFollowItsApproval() throws Exception {
		logIn();
		MyCollectionRadioActivity list = (MyCollectionRadioActivity) openFromMy(R.id.rlayout_mycollect_radio);
		// The list's own controller is kept to open children behind it and to bring it back later.
		ActivityController<? extends Activity> listScreen = screens.get(screens.size() - 1);
		assertTrue(waitFor(() -> screenText(list).contains("申江经济广播")));
		list.findViewById(R.id.rbtn_collection_radio_not_approved).performClick();
		// Switching to the not-approved tab must replace the listed stations, not add to them.
		assertTrue(waitFor(() -> screenText(list).contains("海风音乐台") && !screenText(list).contains("申江经济广播")));

		// a new station: name and address are needed, country and frequency are picked
		list.findViewById(R.id.title_right2).performClick();
		ActivityController<? extends Activity> detailScreen = open(listScreen);
		MyCollectionRadioDetailActivity detail = (MyCollectionRadioDetailActivity) detailScreen.get();
		detail.findViewById(R.id.btn_update_create_radio).performClick();
		// Submitting with nothing filled in must fail on the missing name first.
		assertEquals(detail.getString(R.string.my_collection_radio_edit_no_radio_name), ShadowToast.getTextOfLatestToast());
		((EditText) detail.findViewById(R.id.edt_add_myradio)).setText("山城之声");
		((EditText) detail.findViewById(R.id.edt_add_radio_load)).setText("http://radio.example/live.m3u8");

		detail.findViewById(R.id.add_nation).performClick();
		SelectManagerActivity countries = (SelectManagerActivity) open(detailScreen).get();
		GridView grid = (GridView) countries.findViewById(R.id.private_radio_type_tag_gridView);
		assertTrue(waitFor(() -> grid.getCount() > 0));
		// The first country is tapped; it must show as 中国 and be sent below as country_id 9001.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		countries.onBackPressed();
		// Back finishes the picker; returnResult then delivers its result to the detail screen and
		// resumes it, after which the label is read.
		returnResult(countries, detailScreen);
		assertEquals("中国", ((TextView) detail.findViewById(R.id.txt_add_nation_name)).getText().toString());

		detail.findViewById(R.id.rlayout_add_pinlv).performClick();
		RateActivity rate = (RateActivity) open(detailScreen).get();
		((EditText) rate.findViewById(R.id.my_collection_radio_add_load)).setText("FM88.8");
		rate.onBackPressed();
		returnResult(rate, detailScreen);
		assertEquals("FM88.8", ((TextView) detail.findViewById(R.id.txt_add_pinlv_name)).getText().toString());

		detail.findViewById(R.id.btn_update_create_radio).performClick();
		assertTrue(waitFor(() -> lastStubCall("/collection/radio/add") != null));
		Map<String, String> sent = lastStubCall("/collection/radio/add");
		assertEquals("山城之声", sent.get("name"));
		// The country arrives as the id of the picked entry, not as its name.
		assertEquals("9001", sent.get("country_id"));
		assertEquals("FM88.8", sent.get("frequency"));
		assertTrue(waitFor(detail::isFinishing));

		// back on the list, the pending tab holds it; a pending one opens for editing
		detailScreen.pause().stop().destroy();
		// The detail page is torn down and the list restarted as on a return to it, and the list
		// must then show the new station.
		listScreen.restart().start().resume();
		assertTrue(waitFor(() -> screenText(list).contains("山城之声")));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plist_collection_radio)).getRefreshableView();
		// Child 0 is paired with position 1, so the list's adapter is expected to count one row
		// before the first station.
		rows.performItemClick(rows.getChildAt(0), 1, 0);
		MyCollectionRadioDetailActivity edit = (MyCollectionRadioDetailActivity) open(listScreen).get();
		assertEquals("山城之声", ((EditText) edit.findViewById(R.id.edt_add_myradio)).getText().toString());
		((EditText) edit.findViewById(R.id.edt_add_radio_desc)).setText("新的介绍");
		edit.findViewById(R.id.btn_update_create_radio).performClick();
		assertTrue(waitFor(() -> lastStubCall("/collection/radio/edit") != null));
		// Edits go to their own endpoint, with the new description sent as intro.
		assertEquals("新的介绍", lastStubCall("/collection/radio/edit").get("intro"));
	}

	// ---- helpers ----

	private Activity openFromMy(int row) throws Exception {
		return MyListsTest.openFromMy(screens, row);
	}

	private ActivityController<? extends Activity> open(ActivityController<? extends Activity> behind) throws Exception {
		return MyListsTest.open(screens, behind);
	}

	/** Logs user 1 in with a session the stand-in knows. */
	private void logIn() {
		logIn(server, "小雨");
	}

	/** Logs user 1 (with the nickname, or none) in with a session the stand-in knows. */
	static void logIn(ApiStubServer server, String nickname) {
		// The server side is registered before the account is saved, so any request sent with
		// session-1 maps to user 1.
		server.sessions.put("session-1", 1);
		UserInfo user = new UserInfo();
		user.userid = 1;
		user.session_key = "session-1";
		user.nickname = nickname;
		AccountManager.saveUserInfo(user);
	}

	/** Hands the result of the finished screen to the screen that started it, which comes back. */
	private void returnResult(Activity finished, ActivityController<? extends Activity> caller) throws Exception {
		// Only a finished child has its final result, so calling before the child finished fails
		// here.
		assertTrue(finished.isFinishing());
		org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(finished);
		// receiveResult uses the intent the child was built with to match the original request,
		// and passes on the code and data the child set.
		Shadows.shadowOf(caller.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		// The caller is started and resumed as if it came back to the front.
		caller.start().resume();
		settle();
	}

	/** Opens the settings from the My tab. */
	private ActivityController<? extends Activity> settings() throws Exception {
		openFromMy(R.id.rlayout_myset);
		// openFromMy records the settings controller last, so the last entry is the settings
		// screen.
		return screens.get(screens.size() - 1);
	}

	/** Taps the row and checks the screen it opens, which is then closed again; returns what it showed. */
	private String assertOpens(Activity from, int row, Class<? extends Activity> type) throws Exception {
		from.findViewById(row).performClick();
		// Read before anything else is built, so a click that started nothing fails at
		// assertNotNull.
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		// Built from the captured intent, so any extras it carries reach the page.
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
		settle();
		String shown = screenText(screen.get());
		// Torn down at once and never added to screens, so teardown does not touch it again.
		screen.pause().stop().destroy();
		return shown;
	}

	private static CheckBox box(Activity page, int id) {
		return (CheckBox) page.findViewById(id);
	}
}
