package com.dalravik.tingting.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.freeflow.ActiveActivity;
import com.dalravik.tingting.ui.activity.freeflow.ActiveListActivity;
import com.dalravik.tingting.ui.activity.freeflow.ActiveSuccessActivity;
import com.dalravik.tingting.ui.activity.freeflow.FreeFlowActivity;
import com.dalravik.tingting.ui.activity.freeflow.OrderFlowActivity;
import com.dalravik.tingting.ui.activity.freeflow.OrderSuccessActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The free data flow pages (My tab, 免流量开通): ordering and activating a carrier data package. The
 * pages send nothing to a server: the code button only counts down.
 */
public class FreeFlowTest extends AppTest {

	/** E4: order a package, the code button counts down, the success page returns to the landing page. */
	@Test
	public void orderPackage() throws Exception {
		FreeFlowActivity landing = launch(FreeFlowActivity.class, null);
		TextView action = (TextView) landing.findViewById(R.id.txt_flow_action);
		Spanned text = (Spanned) action.getText();
		ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		assertEquals(0xfff3bb44, colour.getForegroundColor());
		assertEquals(8, text.getSpanStart(colour));

		landing.findViewById(R.id.rlayout_dianxin).performClick();
		Activity order = follow(landing);
		assertTrue(order instanceof OrderFlowActivity);
		TextView getCode = (TextView) order.findViewById(R.id.txt_get_code);
		TextView open = (TextView) order.findViewById(R.id.txt_now_open_flow);
		assertFalse(getCode.isEnabled());
		type(order, R.id.edit_phone, "18612345678");
		assertTrue(getCode.isEnabled());
		getCode.performClick();
		advance(1500);
		assertFalse(getCode.isEnabled());
		assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("秒"));
		assertFalse(open.isEnabled());
		type(order, R.id.edit_get_code, "1234");
		assertTrue(open.isEnabled());
		open.performClick();
		Activity success = follow(order);
		assertTrue(success instanceof OrderSuccessActivity);
		advance(2000);
		assertTrue(screenText(success).contains("后自动返回"));
		advance(4000);
		assertEquals(FreeFlowActivity.class.getName(), Shadows.shadowOf(success).getNextStartedActivity().getComponent().getClassName());

		// the code button comes back when its minute is over
		advance(60000);
		assertTrue(getCode.isEnabled());
		assertEquals("重新获取", getCode.getText().toString());
	}

	/** E4: activate a package ordered elsewhere, through the operator list. */
	@Test
	public void activatePackage() throws Exception {
		FreeFlowActivity landing = launch(FreeFlowActivity.class, null);
		landing.findViewById(R.id.txt_flow_action).performClick();
		Activity operators = follow(landing);
		assertTrue(operators instanceof ActiveListActivity);
		operators.findViewById(R.id.rlayout_operator_name).performClick();
		Activity activate = follow(operators);
		assertTrue(activate instanceof ActiveActivity);
		type(activate, R.id.edit_phone, "13912345678");
		type(activate, R.id.edit_get_code, "5678");
		activate.findViewById(R.id.txt_now_open_flow).performClick();
		Activity success = follow(activate);
		assertTrue(success instanceof ActiveSuccessActivity);
		advance(5500);
		Intent back = Shadows.shadowOf(success).getNextStartedActivity();
		assertEquals(FreeFlowActivity.class.getName(), back.getComponent().getClassName());
	}

	/** E4: leaving the activation success page at once opens the landing page once, not again when its countdown ends. */
	@Test
	public void leavingSuccessPageOpensLandingOnce() throws Exception {
		ActiveSuccessActivity success = launch(ActiveSuccessActivity.class, null);
		advance(1500);
		success.findViewById(R.id.txt_leave).performClick();
		assertEquals(FreeFlowActivity.class.getName(), Shadows.shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		advance(5000);
		assertNull(Shadows.shadowOf(success).getNextStartedActivity());
	}

	/**
	 * The forms' checks: the buttons wait for 11 digits and a 4-digit code; a number outside the
	 * carriers' prefixes (154, 146, 171, or a comma in place of a digit) gets a toast and no page.
	 */
	@Test
	public void phoneAndCodeChecks() throws Exception {
		OrderFlowActivity order = launch(OrderFlowActivity.class, null);
		TextView getCode = (TextView) order.findViewById(R.id.txt_get_code);
		TextView open = (TextView) order.findViewById(R.id.txt_now_open_flow);
		type(order, R.id.edit_phone, "1861234567");
		type(order, R.id.edit_get_code, "1234");
		assertFalse(getCode.isEnabled());
		assertFalse(open.isEnabled());
		type(order, R.id.edit_phone, "18612345678");
		type(order, R.id.edit_get_code, "123");
		assertTrue(getCode.isEnabled());
		assertFalse(open.isEnabled());

		type(order, R.id.edit_get_code, "1234");
		for (String number : new String[] { "15412345678", "14612345678", "17112345678", "14,12345678", "17,12345678" }) {
			type(order, R.id.edit_phone, number);
			ShadowToast.reset();
			getCode.performClick();
			idleMain();
			assertEquals(number, "手机号码格式错误", ShadowToast.getTextOfLatestToast());
			assertTrue(getCode.isEnabled());
			open.performClick();
			idleMain();
			assertEquals(number, "验证码错误", ShadowToast.getTextOfLatestToast());
			assertNull(number, Shadows.shadowOf(order).getNextStartedActivity());
		}
		for (String number : new String[] { "13012345678", "14512345678", "14712345678", "15912345678", "17012345678",
				"17812345678", "18912345678" }) {
			assertTrue(number, order.isValidPhone(number));
		}
	}

	private static void type(Activity page, int id, String text) {
		EditText field = (EditText) page.findViewById(id);
		field.setText(text);
	}
}
