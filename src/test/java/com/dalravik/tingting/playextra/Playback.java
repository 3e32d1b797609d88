package com.dalravik.tingting.playextra;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.play.AudioService;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.PlayerTests;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.ui.activity.my.HelpActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * A running AudioService for a test, started afresh: the player core and the last play request are
 * kept in singletons, which would make a new request look like the last test's one.
 */
final class Playback {

	private final ServiceController<AudioService> controller;

	private Playback() {
		Application app = RuntimeEnvironment.getApplication();
		PlayerTests.reset();
		AudioServiceController.getInstance().unbindAudioService(app);
		controller = Robolectric.buildService(AudioService.class).create();
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
				controller.get().onBind(null));
	}

	/** Binds the app to a new AudioService (before any screen is started). */
	static Playback bind() {
		return new Playback();
	}

	/** Binds a new AudioService, opens a page that binds to it and plays the station until it sounds. */
	static Playback station(int fmId) throws Exception {
		Playback playback = new Playback();
		AppTest.launch(HelpActivity.class, null);
		playback.playLive(fmId);
		return playback;
	}

	AudioService service() {
		return controller.get();
	}

	/** Plays the station as a station list does, once a screen has bound, until it sounds. */
	void playLive(int fmId) throws Exception {
		AppTest.settle();
		PlayOperationHelper.toPlayLive(fmId);
		assertTrue(AppTest.waitFor(AudioServiceController.getInstance()::isPlaying));
	}

	/** Stops the service, and with it the player core, so that nothing plays into the next test. */
	void release() {
		AudioServiceController.getInstance().unbindAudioService(RuntimeEnvironment.getApplication());
		controller.destroy();
		PlayerTests.reset();
	}
}
