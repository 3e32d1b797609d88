/*
 * Drives the sign-up and password-reset screens end to end against the stub API. The login screen
 * opens RegisterActivity, whose phone and SMS-code step leads either to SetCodeActivity or to
 * ReSetCodeActivity. Sign-up ends on EditUserDataActivity with AccountManager logged in; reset
 * ends back on LoginActivity. requestCode is the shared first step: it types a phone, asks for a
 * code and reads the code AccountModule kept for that phone, so later steps can type the right
 * code or a deliberately wrong one. Each tap that starts network work is awaited with waitFor or
 * settle before the next.
 */
package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.my.EditUserDataActivity;
import com.dalravik.tingting.ui.activity.my.LoginActivity;
import com.dalravik.tingting.ui.activity.my.ReSetCodeActivity;
import com.dalravik.tingting.ui.activity.my.RegisterActivity;
import com.dalravik.tingting.ui.activity.my.SetCodeActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import apistub.AccountModule;

/**
 * Registering with a phone and the SMS code, and resetting a forgotten password.
 */
public class RegisterTest extends AccountTestBase {

	/**
	 * Phone used by both sign-up tests; the reset test uses 13800000002 instead and later logs in
	 * with it.
	 */
	private static final String NEW_PHONE = "13800000009";

	@Test
	public void registerWithCodeThenEditProfilePageOpens() throws Exception {
		LoginActivity login = launch(LoginActivity.class, null);
		login.findViewById(R.id.title_right2).performClick();
		Activity register = follow(login);
		assertTrue(register instanceof RegisterActivity);
		String code = requestCode(register, NEW_PHONE);
		type(register, R.id.edt_set_code, code);
		register.findViewById(R.id.btn_next).performClick();
		// peekNextStartedActivity leaves the intent queued, so follow can still take it on the
		// next line; the wait is needed because Next starts the screen only after the code check
		// answers.
		assertTrue(waitFor(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null));
		Activity setCode = follow(register);
		assertTrue(setCode instanceof SetCodeActivity);

		type(setCode, R.id.edt_setcode_nickname, "新听友");
		type(setCode, R.id.edt_setcode_password, "abcdef");
		type(setCode, R.id.edt_reset_password, "abcdef");
		setCode.findViewById(R.id.btn_register).performClick();
		assertTrue(waitFor(() -> Shadows.shadowOf(setCode).peekNextStartedActivity() != null));
		// getNextStartedActivity consumes the intent here, since no later step follows this
		// screen.
		assertEquals(EditUserDataActivity.class.getName(),
				Shadows.shadowOf(setCode).getNextStartedActivity().getComponent().getClassName());
		assertTrue(AccountManager.isLoggedIn());
		assertEquals("新听友", AccountManager.getNickname());
		// A finished sign-up closes the whole chain, login screen included.
		assertTrue(setCode.isFinishing() && register.isFinishing() && login.isFinishing());
		// The register request must carry pass_encrypt=1, as the stub server recorded it.
		assertEquals("1", lastStubCall("/user/register").get("pass_encrypt"));
	}

	/**
	 * A phone out of the mobile pattern is cleared with the error line; the password must have 6 characters and
	 * be typed twice alike; a wrong code keeps the user on the code screen.
	 */
	@Test
	public void badPhonePasswordRulesAndWrongCode() throws Exception {
		// The "注册" type extra puts the screen in sign-up mode, where the agreement text is shown;
		// the reset mode of the last test hides it.
		RegisterActivity register = launch(RegisterActivity.class,
				new android.content.Intent().putExtra("type", "注册"));
		String shown = screenText(register);
		assertTrue(shown, shown.contains(register.getString(R.string.label_next))
				&& shown.contains(register.getString(R.string.label_agree)));
		assertFalse(shown.contains(register.getString(R.string.label_number_error)));
		type(register, R.id.edt_phone_num, "15400000000");
		register.findViewById(R.id.btn_getcode).performClick();
		// A rejected number is wiped from the field, and the error line appears only after the
		// tap, as the check above it proves.
		assertEquals("", ((EditText) register.findViewById(R.id.edt_phone_num)).getText().toString());
		assertTrue(screenText(register).contains(register.getString(R.string.label_number_error)));
		String code = requestCode(register, NEW_PHONE);
		// Any code but the sent one: if the sent code is 0000 the test types 1111, otherwise 0000,
		// so the check fails either way.
		type(register, R.id.edt_set_code, code.equals("0000") ? "1111" : "0000");
		register.findViewById(R.id.btn_next).performClick();
		assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
		// A wrong code gives only the toast and starts no screen.
		assertNull(Shadows.shadowOf(register).peekNextStartedActivity());

		// SetCodeActivity is opened directly with the extras the code step would pass, since the
		// flow above stopped at the wrong code.
		SetCodeActivity setCode = launch(SetCodeActivity.class, new android.content.Intent()
				.putExtra("phoneNum", NEW_PHONE).putExtra("code", code));
		type(setCode, R.id.edt_setcode_nickname, "新听友");
		type(setCode, R.id.edt_setcode_password, "abc");
		type(setCode, R.id.edt_reset_password, "abc");
		setCode.findViewById(R.id.btn_register).performClick();
		// Three characters break the six-character rule before any request, and the message view
		// becomes visible.
		assertTrue(setCode.findViewById(R.id.txt_password_error_message).isShown());
		settle();
		type(setCode, R.id.edt_setcode_password, "abcdef");
		type(setCode, R.id.edt_reset_password, "abcdeg");
		setCode.findViewById(R.id.btn_register).performClick();
		assertEquals(setCode.getString(R.string.register_password_different),
				((android.widget.TextView) setCode.findViewById(R.id.txt_password_error_message)).getText().toString());
		settle();
		// Neither rejected attempt reached the server: no register call was recorded.
		assertNull(lastStubCall("/user/register"));
	}

	/** Next stays off while the agreement is unticked, whichever field is filled last. */
	@Test
	public void nextNeedsTheAgreement() throws Exception {
		RegisterActivity register = launch(RegisterActivity.class,
				new android.content.Intent().putExtra("type", "注册"));
		// The box starts ticked, so this first tap unticks it; the phone is filled last to check
		// that its field watcher also honours the box.
		register.findViewById(R.id.img_agree).performClick();
		type(register, R.id.edt_set_code, "1234");
		type(register, R.id.edt_phone_num, NEW_PHONE);
		assertFalse(register.findViewById(R.id.btn_next).isEnabled());
		register.findViewById(R.id.img_agree).performClick();
		// Ticking again is enough to enable Next once both fields hold text.
		assertTrue(register.findViewById(R.id.btn_next).isEnabled());
	}

	@Test
	public void forgottenPasswordIsResetWithCode() throws Exception {
		LoginActivity login = launch(LoginActivity.class, null);
		login.findViewById(R.id.txt_forget).performClick();
		Activity find = follow(login);
		assertTrue(find instanceof RegisterActivity);
		// Opened through the forgot link, the same screen shows no agreement text.
		assertFalse(screenText(find).contains(find.getString(R.string.label_agree)));
		String code = requestCode(find, "13800000002");
		type(find, R.id.edt_set_code, code);
		find.findViewById(R.id.btn_next).performClick();
		assertTrue(waitFor(() -> Shadows.shadowOf(find).peekNextStartedActivity() != null));
		Activity reset = follow(find);
		assertTrue(reset instanceof ReSetCodeActivity);
		type(reset, R.id.new_password, "newpass1");
		type(reset, R.id.new_confirm_password, "newpass1");
		reset.findViewById(R.id.new_complete).performClick();
		assertTrue(waitFor(() -> Shadows.shadowOf(reset).peekNextStartedActivity() != null));
		Activity again = follow(reset);
		assertTrue(again instanceof LoginActivity);

		typeLogin(again, "13800000002", "newpass1");
		// Logging in with the new password closes the login screen once the call succeeds.
		assertTrue(waitFor(again::isFinishing));
		assertTrue(AccountManager.isLoggedIn());
	}

	/** Types the phone, taps "get code" and answers the code the stand-in sent. */
	private String requestCode(Activity register, String phone) throws Exception {
		// The phone goes in first because the get-code tap reads it from the field.
		type(register, R.id.edt_phone_num, phone);
		register.findViewById(R.id.btn_getcode).performClick();
		// Waits until the stub has both recorded the send call and kept a code for this phone;
		// only then can the code be read below.
		assertTrue(waitFor(() -> AccountModule.lastCode(phone) != null && lastStubCall("/user/code/send") != null));
		settle();
		// After a sent code the get-code button is disabled; settle above lets the screen apply
		// that state first.
		assertFalse(register.findViewById(R.id.btn_getcode).isEnabled());
		String code = AccountModule.lastCode(phone);
		assertNotNull(code);
		return code;
	}

	/**
	 * setText fires the field's TextWatchers as typing would, which is what enables or disables
	 * Next; no focus or keyboard is involved.
	 */
	private static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}
}
