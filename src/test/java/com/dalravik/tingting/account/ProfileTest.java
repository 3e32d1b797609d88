/*
 * Exercises a user's page, profile editing and following against the stub server, signed in as
 * user 1 or user 2. The tests tap through the My tab into the page and its follow lists. They
 * check each change twice: on the screen, and in the server's user records via Seed.byId. The
 * avatar pick is answered by feeding picture()'s file Uri back as the gallery's result, so no
 * gallery app runs.
 */
package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.EditUserDataActivity;
import com.dalravik.tingting.ui.activity.my.FansAndFollowActivity;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import apistub.Seed;

/**
 * A user's page, own or another's, editing the profile with a new avatar, following and the fans and follow lists.
 */
public class ProfileTest extends AccountTestBase {

	@Test
	public void ownPageEditsProfileWithGalleryAvatar() throws Exception {
		logIn("13800000001");
		HomeActivity home = openMyTab();
		// Tapping the logged-in header opens one's own page.
		home.findViewById(R.id.rlayout_my_login_top).performClick();
		Activity page = follow(home);
		assertTrue(page instanceof ForegroundPageActivity);
		// The edit button appears only on one's own page, once it has loaded.
		assertTrue(waitFor(() -> page.findViewById(R.id.my_foreground_edit_info).isShown()));
		assertTrue(waitFor(() -> screenText(page).contains("小雨")));
		// one's own page: no follow or letter button
		assertFalse(page.findViewById(R.id.my_foreground_info_guanzhu_rela).isShown());
		assertFalse(page.findViewById(R.id.my_foreground_info_letter_rela).isShown());

		page.findViewById(R.id.my_foreground_edit_info).performClick();
		Activity edit = follow(page);
		assertTrue(edit instanceof EditUserDataActivity);
		assertEquals("小雨", ((EditText) edit.findViewById(R.id.edt_edit_setname)).getText().toString());

		// the avatar: "from the gallery" in the menu, then the picked picture comes back
		edit.findViewById(R.id.img_edit_head).performClick();
		settle();
		Dialog menu = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) menu.findViewById(R.id.menu_listview);
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		settle();
		// The pick request is taken from the edit screen's started-for-result queue; ACTION_PICK
		// shows the gallery item was chosen.
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The request is answered with RESULT_OK and the picture's Uri, as a gallery would return
		// it.
		Shadows.shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture()));

		((EditText) edit.findViewById(R.id.edt_edit_setname)).setText("小雨点");
		((EditText) edit.findViewById(R.id.edit_signatrue)).setText("早安");
		// title_right2 saves; the screen finishes once the server has accepted the edit.
		edit.findViewById(R.id.title_right2).performClick();
		assertTrue(waitFor(edit::isFinishing));
		// The avatar was uploaded as type "pic".
		assertEquals("pic", lastStubCall("/upload/file").get("type"));
		Map<String, Object> me = Seed.byId(server.users, 1);
		assertEquals("小雨点", me.get("nickname"));
		assertEquals("早安", me.get("signature"));
		// The saved avatar is the server's /files/f_ address, not the local Uri.
		assertTrue(String.valueOf(me.get("avatar")).contains("/files/f_"));
		// The local account picks up the new name as well.
		assertEquals("小雨点", AccountManager.getNickname());
	}

	@Test
	public void followsListUserPageUnfollowFollowAndFans() throws Exception {
		// 13800000002 is 阿杰, user 2.
		logIn("13800000002");
		HomeActivity home = openMyTab();
		home.findViewById(R.id.txt_my_guanzhu_num).performClick();
		Activity follows = follow(home);
		assertTrue(follows instanceof FansAndFollowActivity);
		assertTrue(waitFor(() -> screenText(follows).contains("林晓")));
		String rows = screenText(follows);
		assertTrue(rows, rows.contains("陈静") && rows.contains("苏小眉"));

		// the first row opens 林晓's page, followed already
		ListView list = ((PullToRefreshListView) follows.findViewById(R.id.plist_myalbum_listview)).getRefreshableView();
		// The first data row sits at child and position 1, with adapter id 0.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Activity page = follow(follows);
		assertTrue(page instanceof ForegroundPageActivity);
		// 林晓 has 3 fans, 阿杰 among them; unfollowing drops the count to 2 and following again
		// brings it back to 3.
		assertTrue(waitFor(() -> screenText(page).contains("粉丝 3")));
		assertFalse(page.findViewById(R.id.my_foreground_edit_info).isShown());
		// viewText gives each label followed by a newline.
		assertEquals("已关注\n", viewText(page.findViewById(R.id.my_foreground_info_guanzhu_rela)));
		assertEquals("私信\n", viewText(page.findViewById(R.id.my_foreground_info_letter_rela)));

		// unfollow, then follow again
		page.findViewById(R.id.my_foreground_info_guanzhu_rela).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("粉丝 2")));
		// The server's follow list for user 2 no longer holds user 3.
		assertFalse(String.valueOf(Seed.byId(server.users, 2).get("follow_ids")).contains("3"));
		settle();
		page.findViewById(R.id.my_foreground_info_guanzhu_rela).performClick();
		assertTrue(waitFor(() -> screenText(page).contains("粉丝 3")));
		settle();

		// her fans: the user is among them
		page.findViewById(R.id.my_foregound_head_fans).performClick();
		Activity fans = follow(page);
		// 阿杰 shows among her fans after following again.
		assertTrue(waitFor(() -> screenText(fans).contains("阿杰")));
	}

	/** A 100 x 100 picture in the gallery. */
	private static Uri picture() throws Exception {
		// The same cache file is overwritten on each call.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3399cc);
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}
}
