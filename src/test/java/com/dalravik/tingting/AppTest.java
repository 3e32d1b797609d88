package com.dalravik.tingting;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.play.AudioService;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;

/**
 * Base of the tests that run the app's screens under Robolectric against the API stand-in, started
 * on a free port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ApiStubServer server;

	@Before
	public void startServer() throws Exception {
		// each test starts as a new install: singletons would keep the last test's database and user
		clearStatic(LocalCacheDao.class, "instance");
		clearStatic(AccountManager.class, "userInfo");
		FavoriteHelper.inProgress = false;
		setStatic(SocialActions.class, "subscribing", false);
		server = ApiStubServer.start(0);
		Platform.setBaseUrl(server.getBaseUrl());
		// the device is on Wi-Fi (Robolectric starts it on mobile data, which the app's guard pauses
		// playback on), and binding to the AudioService reaches a running one, as on a device
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		AudioServiceController.getInstance().unbindAudioService(app);
		AudioService service = Robolectric.buildService(AudioService.class).create().get();
		Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
				service.onBind(null));
	}

	@After
	public void stopServer() throws Exception {
		// what the last click left queued (the views' shared click guard is let go there), and the
		// answers of calls still on their way, while their screens are alive
		settle();
		// screens left running keep their timers (the home page's advert wheel) going into the next test
		for (int i = controllers.size() - 1; i >= 0; i--) {
			try {
				controllers.get(i).pause().stop().destroy();
			} catch (RuntimeException ignored) {
				// already finished by the test
			}
		}
		controllers.clear();
		server.stop();
	}

	private static final java.util.List<ActivityController<?>> controllers = new java.util.ArrayList<ActivityController<?>>();

	/** Runs the main looper (and lets background tasks answer) until the condition holds. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			idleMain();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	private static void clearStatic(Class<?> type, String field) throws Exception {
		setStatic(type, field, null);
	}

	private static void setStatic(Class<?> type, String field, Object value) throws Exception {
		java.lang.reflect.Field f = type.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Moves the clock on, running what falls due (delayed posts). */
	public static void advance(long millis) {
		ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		for (int i = 0; i < 10000; i++) {
			idleMain();
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next == 0 || next > end) {
				break;
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, next - SystemClock.uptimeMillis())));
		}
		ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
		idleMain();
	}

	/**
	 * Runs what is due on the main looper. Bounded: a view that re-posts itself at once (a gallery's
	 * fling, which ends only as time moves on) would otherwise hold the test, as the clock stands still.
	 */
	public static void idleMain() {
		ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
			looper.runOneTask();
		}
	}

	/** The stand-in's calls to the path (ending with it), oldest first. */
	protected java.util.List<ApiStubServer.Req> stubCalls(String path) {
		java.util.List<ApiStubServer.Req> found = new java.util.ArrayList<ApiStubServer.Req>();
		synchronized (server.calls) {
			for (ApiStubServer.Req req : server.calls) {
				if (req.path.endsWith(path)) {
					found.add(req);
				}
			}
		}
		return found;
	}

	/** The parameters of the stand-in's last call to the path, or null. */
	protected java.util.Map<String, String> lastStubCall(String path) {
		java.util.List<ApiStubServer.Req> found = stubCalls(path);
		return found.isEmpty() ? null : found.get(found.size() - 1).params;
	}

	/** Lets a bind to the download service (the Download tab's) reach the service, as the system does. */
	protected static void registerDownloadService() {
		Application app = RuntimeEnvironment.getApplication();
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		// for its own intent only: the default binding is the audio service's
		Intent bind = new Intent("com.dalravik.tingting.DOWNLOADSERVICE").setPackage(app.getPackageName());
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(app, DownloadService.class), service.onBind(null));
	}

	/** Lets queued work and background tasks run for a while. */
	public static void settle() throws Exception {
		for (int i = 0; i < 20; i++) {
			idleMain();
			Thread.sleep(25);
		}
		idleMain();
	}

	/** The device loses its network, and nothing answers at the server's address either. */
	public static void goOffline() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		java.net.ServerSocket socket = new java.net.ServerSocket(0);
		socket.close();
		Platform.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
	}

	/** The rows of the list, header and footer rows not counted. */
	public static int items(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Scrolls the list to its end and drags it up past the footer, as a finger does. */
	public static void pullUp(PullToRefreshListView view) throws Exception {
		ListView list = view.getRefreshableView();
		list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		settle();
		long t = SystemClock.uptimeMillis();
		int[] ys = {200, 150, -400, -400};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
		}
	}

	/** The host's part of locating: a GPS fix, for which the geocoder gives the province and city. */
	public static Location fixIn(String province, String city) {
		Address address = new Address(Locale.CHINA);
		address.setAdminArea(province);
		address.setLocality(city);
		TTApplication app = (TTApplication) RuntimeEnvironment.getApplication();
		Geocoder geocoder = ReflectionHelpers.getField(app.getLocationClient(), "geocoder");
		Shadows.shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		return fix;
	}

	/** The device was located in the province and city: the system's last known location. */
	public static void locatedIn(String province, String city) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fixIn(province, city));
	}

	/** Starts the activity as the system does (create, start, resume, visible). */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
				: Robolectric.buildActivity(type, intent);
		controllers.add(controller);
		return controller.setup().get();
	}

	/** Starts the activity the given one started last, as the system would. */
	public static Activity follow(Activity from) throws Exception {
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
		controllers.add(controller);
		return controller.setup().get();
	}

	/** The texts the screen shows, one per line, in layout order. */
	public static String screenText(Activity activity) {
		return viewText(activity.getWindow().getDecorView());
	}

	/** The texts a view and its children show, one per line, in layout order. */
	public static String viewText(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
