/*
 * Covers the square of users' radios and user 1's own radio list. The square checks are about
 * which radios it shows, the request sent for the hot sort, and the path to the create screen. The
 * own-list checks are about the lock mark on a private radio and opening a radio's detail.
 * Deletion runs from the list through the detail and settings screens, with each result handed
 * back by returnResult, and is checked both in the server's records and on screen.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.fm.PrivateRadioResultActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioControlActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioListActivity;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

/**
 * The square of users' radios, my radios and another user's.
 */
public class PrivateRadioListTest extends PrivateRadioTestBase {

	@Test
	public void squareListsPublicRadiosSortsAndLeadsToCreateAndMyProgrammes() throws Exception {
		login(1, "小雨");
		PrivateRadioResultActivity square = launch(PrivateRadioResultActivity.class, null);
		// Public approved radios only (seed-list.json): not 阿杰's unapproved one nor 小雨's private one.
		assertTrue(waitFor(() -> screenText(square).contains("王磊的历史课堂")));
		// The screen is read once the slowest expected radio has appeared, so the presence and
		// absence checks below see the loaded list.
		String shown = screenText(square);
		assertTrue(shown.contains("小雨的通勤电台"));
		assertFalse(shown.contains("阿杰的开心频道"));
		assertFalse(shown.contains("小雨的私房书单"));

		square.findViewById(R.id.user_by_privte_radio_hot).performClick();
		// The request is looked up only after a non-null check, since waitFor can poll before the
		// hot tab's request has been sent. The hot tab asks for type "2".
		assertTrue(waitFor(() -> lastStubCall("/private_radio/result") != null && "2".equals(lastStubCall("/private_radio/result").get("type"))));

		square.findViewById(R.id.user_by_privte_radio_set_up).performClick();
		// The set-up button opens a dialog, and its set-up item starts the control screen with
		// page mode 82192.
		Dialog setUp = dialog();
		setUp.findViewById(R.id.dialog_set_up_fm).performClick();
		Activity control = next(square);
		assertTrue(control instanceof PrivateRadioControlActivity);
		assertEquals(82192, control.getIntent().getIntExtra(IntentExtras.PAGE_MODE, 0));
	}

	@Test
	public void myRadiosShowLockAndOpenDetail() throws Exception {
		login(1, "小雨");
		PrivateRadioListActivity mine = launch(PrivateRadioListActivity.class,
				intent(PrivateRadioListActivity.class).putExtra(IntentExtras.KEY_LIST_TYPE, 69906));
		assertTrue(waitFor(() -> screenText(mine).contains("小雨的私房书单")));
		assertTrue(screenText(mine).contains("小雨的通勤电台"));
		// getRefreshableView gives the inner ListView, whose header rows row and tapRow skip or
		// offset.
		ListView list = ((PullToRefreshListView) mine.findViewById(R.id.my_private_radio_list_by_me)).getRefreshableView();
		// the private radio (acl 1) shows the lock
		assertEquals(android.view.View.VISIBLE, row(list, 1).findViewById(R.id.private_radio_list_left_layout_is_lock).getVisibility());
		assertEquals(android.view.View.GONE, row(list, 0).findViewById(R.id.private_radio_list_left_layout_is_lock).getVisibility());

		// The row's edit area opens the detail with detail type 1, the owner's view, as the
		// assertion below checks.
		row(list, 0).findViewById(R.id.item_private_radio_list_edit_layout).performClick();
		Activity detail = next(mine);
		assertTrue(detail instanceof PrivateRadioDetailActivity);
		assertTrue(waitFor(() -> screenText(detail).contains("民谣时光 第1集 南方的雨")));
		assertEquals(1, detail.getIntent().getIntExtra(IntentExtras.KEY_DETAIL_TYPE, -1));
	}

	@Test
	public void deletingMyRadioIsKeptAndLeavesMyList() throws Exception {
		login(1, "小雨");
		PrivateRadioListActivity mine = launch(PrivateRadioListActivity.class,
				intent(PrivateRadioListActivity.class).putExtra(IntentExtras.KEY_LIST_TYPE, 69906));
		assertTrue(waitFor(() -> screenText(mine).contains("小雨的私房书单")));
		ListView list = ((PullToRefreshListView) mine.findViewById(R.id.my_private_radio_list_by_me)).getRefreshableView();
		// Row 1 is radio 5, the one the server no longer keeps after the delete.
		row(list, 1).findViewById(R.id.item_private_radio_list_edit_layout).performClick();
		PrivateRadioDetailActivity detail = (PrivateRadioDetailActivity) next(mine);
		assertTrue(waitFor(() -> screenText(detail).contains("悬疑夜读")));
		detail.findViewById(R.id.my_program_detail_control_view).performClick();
		PrivateRadioControlActivity control = (PrivateRadioControlActivity) next(detail);
		control.findViewById(R.id.my_private_radio_del_btn).performClick();
		assertTrue(waitFor(control::isFinishing));
		// kept returns null once the server has removed the record with that id.
		assertEquals(null, kept("user_fms", 5));
		returnResult(control, detail);
		// The settings result makes the detail finish itself. Handing the detail's result on to
		// the list then makes the list reload without the radio.
		assertTrue(detail.isFinishing());
		returnResult(detail, mine);
		assertTrue(waitFor(() -> !screenText(mine).contains("小雨的私房书单")));
		// The other radio staying on screen shows the list did reload, rather than being empty.
		assertTrue(screenText(mine).contains("小雨的通勤电台"));
	}
}
