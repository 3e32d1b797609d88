package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.LoginActivity;

import org.junit.Test;

import android.widget.EditText;
import android.widget.ImageView;

import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The My tab's header, logging in with phone and password or through QQ / Sina, and the sync after it.
 */
public class LoginTest extends AccountTestBase {

	@Test
	public void myTabGuestLogsInWithPhoneAndSyncs() throws Exception {
		HomeActivity home = openMyTab();
		assertTrue(home.findViewById(R.id.rlayout_my_unlogin).isShown());
		assertFalse(home.findViewById(R.id.rlayout_my_login_top).isShown());

		home.findViewById(R.id.txt_my_login).performClick();
		Activity login = follow(home);
		assertTrue(login instanceof LoginActivity);
		typeLogin(login, "13800000001", "123456");
		assertTrue(waitFor(login::isFinishing));

		Map<String, String> sent = lastStubCall("/user/login");
		assertEquals("1", sent.get("pass_encrypt"));
		assertFalse(sent.get("password").contains("123456"));
		assertTrue(AccountManager.isLoggedIn());
		assertTrue(waitFor(() -> lastStubCall("/like/sync") != null));

		// back on the My tab: the logged-in header with the user's counts
		back();
		assertTrue(home.findViewById(R.id.rlayout_my_login_top).isShown());
		String shown = screenText(home);
		assertTrue(shown, shown.contains("小雨") && shown.contains("关注 4") && shown.contains("粉丝 0"));
		// two letters to her are unread: the red dot of the letters row
		assertTrue(home.findViewById(R.id.img_red).isShown());
	}

	/**
	 * A verified user (vip_level 1) sees an ordinary user's blocks with the verified badge and no "apply"; a
	 * presenter the presenter badge and "my programmes".
	 */
	@Test
	public void verifiedAndPresenterHeadersShowTheirBadges() throws Exception {
		HomeActivity home = openMyTab();
		logIn("13900000008");
		back();
		assertTrue(home.findViewById(R.id.rlayout_my_login_top).isShown());
		assertFalse(home.findViewById(R.id.rlayout_my_unlogin).isShown());
		assertTrue(screenText(home).contains("赵老师"));
		assertTrue(home.findViewById(R.id.img_my_level).isShown());
		assertFalse(home.findViewById(R.id.img_my_name_level).isShown());
		assertFalse(home.findViewById(R.id.llayout_my_block_4).isShown());
		assertFalse(home.findViewById(R.id.rlayout_myauth).isShown());

		logIn("13900000003");
		back();
		ImageView badge = (ImageView) home.findViewById(R.id.img_my_name_level);
		assertTrue(badge.isShown());
		assertEquals(R.drawable.presenter_vip, Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());
		assertTrue(home.findViewById(R.id.rlayout_myprogram).isShown());
		assertFalse(home.findViewById(R.id.rlayout_myboke).isShown());
		assertTrue(home.findViewById(R.id.img_my_level).isShown());
		assertFalse(home.findViewById(R.id.rlayout_myauth).isShown());
	}

	/** A16: a new user's first sign-in replaces the server's favourites with the guest's and syncs the likes. */
	@Test
	public void qqSignInSyncsLocalFavouritesThenSinaSignsIn() throws Exception {
		// as a guest, album 7 made a favourite on its page
		AlbumDetailActivity album = launch(AlbumDetailActivity.class, new Intent().putExtra("albumid", 7));
		settle();
		album.findViewById(R.id.txt_favorite).performClick();
		assertTrue(waitFor(() -> lastStubCall("/favorite/add") != null));
		settle();

		LoginActivity login = launch(LoginActivity.class, null);
		login.findViewById(R.id.llayout_qq).performClick();
		assertTrue(waitFor(login::isFinishing));
		assertTrue(lastStubCall("/user/login/qq").get("tencent_token").length() > 0);
		assertTrue(AccountManager.getNickname(), AccountManager.getNickname().startsWith("QQ用户"));
		assertTrue(waitFor(() -> lastStubCall("/favorite/sync") != null));
		assertTrue(lastStubCall("/favorite/cancel/all") != null);
		assertTrue(lastStubCall("/favorite/sync").get("favorite_list").contains("\"favorite_id\":\"7\""));
		assertTrue(server.seed.list("favorites").stream().anyMatch(f -> f.get("owner").equals("u" + AccountManager.getUserId())
				&& "7".equals(String.valueOf(f.get("id")))));
		assertTrue(waitFor(() -> lastStubCall("/like/sync") != null));

		LoginActivity again = launch(LoginActivity.class, null);
		again.findViewById(R.id.llayout_sina).performClick();
		assertTrue(waitFor(again::isFinishing));
		assertTrue(lastStubCall("/user/login/weibo").get("weibo_token").length() > 0);
		assertTrue(AccountManager.getNickname(), AccountManager.getNickname().startsWith("微博用户"));
	}

	/** A phone out of the mobile pattern is refused on the screen; a wrong password is the server's answer. */
	@Test
	public void badPhoneAndWrongPasswordStayOnTheScreen() throws Exception {
		LoginActivity login = launch(LoginActivity.class, null);
		typeLogin(login, "1540000000", "123456");
		settle();
		assertEquals(login.getString(R.string.pass_zh_empty), ShadowToast.getTextOfLatestToast());
		assertNull(lastStubCall("/user/login"));

		// no password: the button stays off
		((EditText) login.findViewById(R.id.edt_pass)).setText("");
		assertFalse(login.findViewById(R.id.txt_login).isEnabled());

		typeLogin(login, "13800000001", "654321");
		assertTrue(waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		assertFalse(AccountManager.isLoggedIn());
	}
}
