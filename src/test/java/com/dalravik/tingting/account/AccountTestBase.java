package com.dalravik.tingting.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import apistub.ApiStubServer;

/**
 * Helpers of the account tests: the main screen on the My tab, logging in through the login screen, the
 * stand-in's calls.
 */
public abstract class AccountTestBase extends AppTest {

	private ActivityController<HomeActivity> myTab;

	/** Lets the Download tab's bind to the download service reach the service, as the system does. */
	@Before
	public void bindDownloadService() {
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
	}

	@After
	public void closeMyTab() {
		if (myTab != null) {
			myTab.pause().stop().destroy();
			myTab = null;
		}
	}

	/** Opens the main screen on the My tab. */
	protected HomeActivity openMyTab() throws Exception {
		myTab = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pageIndex", 3)).setup();
		settle();
		return myTab.get();
	}

	/** The main screen comes to the front again, as when the screen above it closes. */
	protected void back() throws Exception {
		myTab.pause().resume();
		settle();
	}

	/** Types the phone and password on the login screen and taps login. */
	protected static void typeLogin(Activity login, String phone, String password) {
		((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
		((EditText) login.findViewById(R.id.edt_pass)).setText(password);
		login.findViewById(R.id.txt_login).performClick();
	}

	/** Logs in as the user of the phone through the login screen. */
	protected void logIn(String phone) throws Exception {
		LoginActivity login = launch(LoginActivity.class, null);
		typeLogin(login, phone, "123456");
		assertTrue(waitFor(login::isFinishing));
		assertTrue(AccountManager.isLoggedIn());
		settle();
	}

	/** The parameters of the stand-in's last call of the path, or null. */
	protected Map<String, String> call(String path) {
		synchronized (server.calls) {
			for (int i = server.calls.size() - 1; i >= 0; i--) {
				ApiStubServer.Req req = server.calls.get(i);
				if (req.path.endsWith(path)) {
					return req.params;
				}
			}
		}
		return null;
	}
}
