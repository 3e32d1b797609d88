package com.dalravik.tingting.play;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.ui.activity.my.HelpActivity;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;

import org.robolectric.util.ReflectionHelpers;

/** Helpers of the player tests. */
public final class PlayerTests {

	private PlayerTests() {
	}

	/**
	 * The player's data cache is a singleton: each test starts without the last one's play. A fresh
	 * instance, as a new process has, not its reset(): reset() keeps the force-play flag that a
	 * replay from the live list sets and nothing clears, so an album would then start at 0 instead of
	 * its saved position (DemandPlayTest after LivePlayTest).
	 */
	public static void reset() {
		ReflectionHelpers.setStaticField(PlayerDataCacheManager.class, "ourInstance", null);
	}

	/** A page with the mini player bar; opening it binds the app to the AudioService. */
	static Activity page() throws Exception {
		Activity page = AppTest.launch(HelpActivity.class, null);
		AppTest.settle();
		return page;
	}

	/** Opens the player from the page as the mini player bar does (PlayOperationHelper.gotoPlayActivity). */
	static FmPlayerActivity open(Activity page) throws Exception {
		PlayOperationHelper.gotoPlayActivity(page);
		return (FmPlayerActivity) AppTest.follow(page);
	}

	/** A finger put on the seek bar at the fraction of its width and lifted. */
	static void touch(View bar, float fraction) {
		long t = SystemClock.uptimeMillis();
		float x = bar.getWidth() * fraction;
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
	}
}
