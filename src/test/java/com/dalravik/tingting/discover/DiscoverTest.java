package com.dalravik.tingting.discover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.AppTest;

import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import apistub.ApiStubServer;

/**
 * Helpers of the discovery tests: logging in, list rows and the screen a tap
 * started. A tall screen, so that lists lay out all their rows.
 */
@Config(qualifiers = "h2000dp")
public abstract class DiscoverTest extends AppTest {

	/** The user is logged in as after the login call: a session the stand-in knows, kept by AccountManager. */
	protected void login(int userId) {
		login(server, userId);
	}

	static void login(ApiStubServer server, int userId) {
		server.sessions.put("s" + userId, userId);
		com.dalravik.tingting.bean.UserInfo user = new com.dalravik.tingting.bean.UserInfo();
		user.userid = userId;
		user.session_key = "s" + userId;
		com.dalravik.tingting.account.AccountManager.saveUserInfo(user);
	}

	/** The list's row whose texts hold the given text. */
	static View rowWith(AdapterView<?> list, String holding) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (viewText(list.getChildAt(i)).contains(holding)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no " + holding + " in\n" + viewText(list));
	}


	/** Taps the list's row (its position, header rows counted) whose texts hold the given text. */
	protected static void tapRow(AdapterView<?> list, String holding) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (viewText(row).contains(holding)) {
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("no row with " + holding + " in\n" + viewText(list));
	}

	/** The screen the activity started last (its class name), or null. */
	protected static Intent started(Activity from) {
		return Shadows.shadowOf(from).getNextStartedActivity();
	}

	protected static String startedName(Activity from) {
		Intent next = started(from);
		return next == null ? null : next.getComponent().getClassName();
	}
}
