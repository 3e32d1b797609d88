package com.dalravik.tingting.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.ui.activity.SplashActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.Seed;

/**
 * The start advert (job A2): fetched on one start, shown on the later ones, its tap opens home
 * with the advert's page on top.
 */
public class SplashAdvertTest extends AppTest {

	@Test
	public void cachedAdvertShowsOnLaterStartAndItsTapOpensHomeAndThePage() throws Exception {
		// A user who has been on the home screen before; this start only fetches the advert.
		AppPrefs.setFirstUseApp(true);
		assertFalse(start().hasOnClickListeners());
		String advertUrl = server.getBaseUrl() + "/share/advert/4";
		assertEquals(advertUrl, AppPrefs.getAdvertUrl());

		SplashActivity splash = launch(SplashActivity.class, null);
		ImageView advert = (ImageView) splash.findViewById(R.id.splash_advert);
		assertTrue(waitFor(() -> advert.hasOnClickListeners()));
		assertNotNull(advert.getDrawable());
		advert.performClick();

		Activity page = follow(splash);
		assertTrue(page instanceof WebViewActivity);
		assertEquals(advertUrl, page.getIntent().getStringExtra("wv_url"));
		assertTrue(waitFor(() -> requested("/share/advert/4")));
		Intent under = Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), under.getComponent().getClassName());
		// The exit timer then only closes the splash: home is not opened a second time.
		assertTrue(waitFor(() -> splash.isFinishing()));
		assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void advertShowsThreeTimesAndANewAdvertThreeTimesAgain() throws Exception {
		AppPrefs.setFirstUseApp(true);
		List<Boolean> shown = new ArrayList<Boolean>();
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				server.route("/advert/start", req -> Seed.map("type", "url", "content",
						server.getBaseUrl() + "/share/advert/9", "img",
						server.getBaseUrl() + "/media/img/ad_9_480x660.png", "status", 1));
			}
			shown.add(start().hasOnClickListeners());
		}
		shown.add(start().hasOnClickListeners());
		// The first start only fetches the advert; its fourth showing is skipped, and the new
		// advert fetched on that start shows on the next.
		assertEquals(Arrays.asList(false, true, true, true, false, true), shown);
	}

	/** Starts the splash, lets it run until it has opened home, and returns its advert view. */
	private static ImageView start() throws Exception {
		SplashActivity splash = launch(SplashActivity.class, null);
		assertTrue(waitFor(() -> splash.isFinishing()));
		settle();
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		return (ImageView) splash.findViewById(R.id.splash_advert);
	}

	private boolean requested(String path) {
		return !stubCalls(path).isEmpty();
	}
}
