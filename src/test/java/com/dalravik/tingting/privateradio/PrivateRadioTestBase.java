package com.dalravik.tingting.privateradio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.UserInfo;
import com.mobeta.android.dslv.DragSortListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import apistub.Seed;

/**
 * What the private-radio tests share: the user logged in as the app keeps them after the login call,
 * the calls the stand-in received, and taps on list rows.
 */
abstract class PrivateRadioTestBase extends AppTest {

	/** The user is logged in as after the login call: a session the stand-in knows, kept by AccountManager. */
	void login(int userId, String nickname) {
		server.sessions.put("s" + userId, userId);
		UserInfo user = new UserInfo();
		user.userid = userId;
		user.session_key = "s" + userId;
		user.nickname = nickname;
		AccountManager.saveUserInfo(user);
	}

	static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	/** What the stand-in keeps under the id in one of its lists. */
	Map<String, Object> kept(String list, int id) {
		return Seed.byId(server.seed.list(list), id);
	}

	/** The ids the stand-in keeps in a list field, e.g. a radio's "audio_ids". */
	static List<Integer> ids(Map<String, Object> m, String field) {
		List<Integer> out = new java.util.ArrayList<Integer>();
		for (Object o : (List<?>) m.get(field)) {
			out.add(Seed.num(o));
		}
		return out;
	}

	/** The row view the list shows for the item at index (header rows not counted). */
	static android.view.View row(ListView list, int index) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
	}

	/**
	 * Taps the row of a pull-to-refresh list that shows the item at index. The library's list holds
	 * its loading header as row 0, so the screens take position - 1.
	 */
	static void tapRow(ListView list, int index) {
		ListAdapter adapter = list.getAdapter();
		list.performItemClick(row(list, index), index + 1, adapter.getItemId(list.getHeaderViewsCount() + index));
	}

	/** Taps the row of a list with header views that shows the item at index. */
	static void tapItem(ListView list, int index) {
		int position = list.getHeaderViewsCount() + index;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
	}

	/** The screen the activity started last, started as the system would. */
	static Activity next(Activity from) throws Exception {
		final Activity[] next = new Activity[1];
		if (!waitFor(() -> (next[0] = follow(from)) != null)) {
			throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
		}
		return next[0];
	}

	/** Hands the result the finished screen set back to the screen that started it. */
	static void returnResult(Activity from, Activity to) {
		Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
				Shadows.shadowOf(from).getResultIntent());
	}

	/** The drop listener a drag-sort list hands a finished drag to. */
	static DragSortListView.DropListener dropListener(ListView list) throws Exception {
		java.lang.reflect.Field f = DragSortListView.class.getDeclaredField("dropListener");
		f.setAccessible(true);
		return (DragSortListView.DropListener) f.get(list);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}
}
