/*
 * Tests forwarding station 3 with @mentions. The forward screen is opened from a help page for a
 * saved user. Followers are picked on FollwersActivity, either from its letter list or through
 * SearchFollwersActivity. The picks come back as "@name：" text in the edit box before the forward
 * is sent. Screens started for a result are chained by hand with returnResult, and what the app
 * sent is read back from the recorded server calls. ForwardFollwer.sortLetters is a static array
 * that the picker overwrites, so it is captured per test instance and put back after every test.
 */
package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.ui.activity.download.FollwersActivity;
import com.dalravik.tingting.ui.activity.download.ForwardActivity;
import com.dalravik.tingting.ui.activity.download.SearchFollwersActivity;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.view.ForwardFollwer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;


/**
 * Forwarding a station with @mentions of the users one follows.
 */
public class ForwardTest extends AppTest {

	private ForwardActivity forward;
	/**
	 * Captured when the test instance is created, before any follower screen replaces the static
	 * array.
	 */
	private final String[] letters = ForwardFollwer.sortLetters;

	/** 小雨 (who follows 林晓, 王磊 and 苏小眉) forwards the station 京华交通广播. */
	@Before
	public void openForward() throws Exception {
		// Session key s1 belongs to user id 1, the same key is saved for the logged-in user, and
		// the follower request below is therefore made for view_userid 1.
		server.sessions.put("s1", 1);
		UserInfo user = new UserInfo();
		user.userid = 1;
		user.session_key = "s1";
		user.nickname = "小雨";
		AccountManager.saveUserInfo(user);
		// HelpActivity only serves as a screen to open the forward screen from; follow then
		// returns the activity it started.
		HelpActivity page = launch(HelpActivity.class, null);
		Forward station = new Forward();
		station.setForwardType("fm");
		station.setForwardUrlType("fm");
		station.setForwardId(3);
		station.setForwardTitle("京华交通广播");
		station.setForwardFMFrequency("FM99.6");
		SocialActions.openForward(page, station);
		forward = (ForwardActivity) follow(page);
		// Title and frequency are shown run together, so a single contains check covers both.
		assertTrue(screenText(forward).contains("京华交通广播FM99.6"));
	}

	/** The side bar's letters are kept for the whole process: the next screen starts from A-Z again. */
	@After
	public void restoreLetters() {
		ForwardFollwer.sortLetters = letters;
	}

	@Test
	public void followersPickedFromTheLetterListAreMentionedInTheForward() throws Exception {
		// The image button beside the edit box opens the follower picker.
		forward.findViewById(R.id.forward_bottom_imageView).performClick();
		FollwersActivity follwers = (FollwersActivity) follow(forward);
		ListView list = (ListView) follwers.findViewById(R.id.forwardListView_choose);
		assertTrue(waitFor(() -> list.getCount() == 3));
		assertEquals("1", lastStubCall("/forward/followers").get("view_userid"));
		// sorted by the letters of their names: Lin, Su, Wang
		assertEquals("林晓", name(list, 0));
		assertEquals("王磊", name(list, 2));
		// the side bar holds their letters; touching one shows it and moves the list to it
		settle();
		View bar = follwers.findViewById(R.id.forward_sidrbar);
		// Once the list has loaded, the static array holds only the initials in use, three letters
		// instead of A-Z.
		assertEquals("[L, S, W]", java.util.Arrays.toString(ForwardFollwer.sortLetters));
		long t = SystemClock.uptimeMillis();
		// The touch at five-sixths of the bar's height is expected to select W. With three
		// letters, each letter has a third of the bar, and 5/6 lies between 2/3 and 1, the last
		// slot.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 5 / 6, 0));
		assertEquals("W", ((TextView) follwers.findViewById(R.id.forward_dialog)).getText().toString());
		assertEquals("W", ((TextView) follwers.findViewById(R.id.forward_title)).getText().toString());
		// Lifting the finger ends the touch, after which the list has moved to W, row 2.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, bar.getHeight() * 5 / 6, 0));
		settle();
		// Row 2 is the follower under W; checking it makes the done button show a count of 1.
		list.performItemClick(list.getChildAt(2), 2, 2);
		settle();
		assertTrue(screenText(follwers).contains("完成(1)"));

		// title_right2 is the done button, which finishes the picker with the picks as its result.
		follwers.findViewById(R.id.title_right2).performClick();
		returnResult(follwers, forward);
		EditText text = (EditText) forward.findViewById(R.id.forward_bottom_editText);
		// A pick is written as @, the nickname and a full-width colon.
		assertEquals("@王磊：", text.getText().toString());
		text.append("一起听");
		settle();
		forward.findViewById(R.id.forward_bottom_send).performClick();
		assertTrue(waitFor(forward::isFinishing));
		Map<String, String> sent = lastStubCall("/forward/add");
		assertEquals("fm", sent.get("content_type"));
		assertEquals("3", sent.get("content_id"));
		// at_users carries user ids, not names: the follower picked under W has id 6.
		assertEquals("6", sent.get("at_users"));
		assertEquals("@王磊：一起听", sent.get("audio_text"));
		assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void followersOfASecondPickAreMentionedWithThoseOfTheFirst() throws Exception {
		EditText text = (EditText) forward.findViewById(R.id.forward_bottom_editText);
		// Picks row 2 and then row 0 in two separate trips to the picker, so the second result has
		// to be appended to the text of the first rather than replace it.
		for (int row : new int[] {2, 0}) {
			forward.findViewById(R.id.forward_bottom_imageView).performClick();
			FollwersActivity follwers = (FollwersActivity) follow(forward);
			ListView list = (ListView) follwers.findViewById(R.id.forwardListView_choose);
			assertTrue(waitFor(() -> list.getCount() == 3));
			list.performItemClick(list.getChildAt(row), row, row);
			settle();
			follwers.findViewById(R.id.title_right2).performClick();
			returnResult(follwers, forward);
		}
		assertEquals("@王磊：@林晓：", text.getText().toString());
		forward.findViewById(R.id.forward_bottom_send).performClick();
		assertTrue(waitFor(forward::isFinishing));
		// Ids are joined with commas in the order picked: 6 from row 2, then 3 from row 0.
		assertEquals("6,3", lastStubCall("/forward/add").get("at_users"));
	}

	@Test
	public void usersFoundBySearchAreAddedToThePicks() throws Exception {
		forward.findViewById(R.id.forward_bottom_imageView).performClick();
		FollwersActivity follwers = (FollwersActivity) follow(forward);
		ListView list = (ListView) follwers.findViewById(R.id.forwardListView_choose);
		assertTrue(waitFor(() -> list.getCount() == 3));

		follwers.findViewById(R.id.select_titlebar_text).performClick();
		SearchFollwersActivity search = (SearchFollwersActivity) follow(follwers);
		((EditText) search.findViewById(R.id.search_titlebar_text)).setText("赵");
		ListView results = ((PullToRefreshListView) search.findViewById(R.id.search_user_listview)).getRefreshableView();
		// Waits until there are results and one of them shows the searched user's name.
		assertTrue(waitFor(() -> results.getCount() > 0 && screenText(search).contains("赵老师")));
		assertEquals("user", lastStubCall("/search/keyword").get("type"));
		results.performItemClick(results.getChildAt(1), 1, 0);
		settle();
		// Leaving the search by its back button still returns the pick, which the picker then
		// counts.
		search.findViewById(R.id.title_left1).performClick();
		returnResult(search, follwers);
		// The picker's count is waited for rather than checked at once.
		assertTrue(waitFor(() -> screenText(follwers).contains("完成(1)")));

		follwers.findViewById(R.id.title_right2).performClick();
		returnResult(follwers, forward);
		assertEquals("@赵老师：", ((EditText) forward.findViewById(R.id.forward_bottom_editText)).getText().toString());
	}

	/** Hands the finished screen's result back to the screen that started it, as the system does. */
	private static void returnResult(Activity done, Activity caller) {
		ShadowActivity shadow = Shadows.shadowOf(done);
		// The finished screen must have called finish, otherwise it has no result to hand back.
		assertTrue(done.isFinishing());
		// The caller's own started intent is passed back, so receiveResult matches it to the
		// request code the caller used; peek leaves that intent queued.
		Intent request = Shadows.shadowOf(caller).peekNextStartedActivityForResult().intent;
		Shadows.shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
	}

	private static String name(ListView list, int row) {
		// Reads the nickname from the row's child view, so the row must be laid out on screen.
		return ((TextView) list.getChildAt(row).findViewById(R.id.forwardFollwer_title)).getText().toString();
	}
}
