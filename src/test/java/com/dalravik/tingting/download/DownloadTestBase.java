package com.dalravik.tingting.download;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.bean.DownloadAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.view.GuideGallery;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the download tests share: a running DownloadService the screens bind to and that gets the
 * commands they start it with, the queue written as the download tasks write it, and the files.
 */
abstract class DownloadTestBase extends AppTest {

	protected DownloadService service;
	private ServiceController<DownloadService> serviceController;
	private final List<Activity> screens = new ArrayList<Activity>();

	@Before
	public void startDownloadService() throws Exception {
		resetStatics();
		// on Wi-Fi only
		network(ConnectivityManager.TYPE_MOBILE, false);
		network(ConnectivityManager.TYPE_WIFI, true);
		Application app = RuntimeEnvironment.getApplication();
		serviceController = Robolectric.buildService(DownloadService.class).create();
		service = serviceController.get();
		// the screens bind it by its action (the player's service stays the one other binds reach)
		Intent bind = new Intent("com.dalravik.tingting.DOWNLOADSERVICE").setPackage(app.getPackageName());
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(app, DownloadService.class), service.onBind(null));
	}

	@After
	public void stopDownloadService() throws Exception {
		// no transfer may outlive its test: a worker clears the loading flag before it reports the
		// end, and the screen handles that report while the queue is still there
		waitOn(() -> !DownloadService.isCurrentLoading()
				&& Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof DownloadWorkerThread));
		idleMain();
		stopWheels();
		serviceController.destroy();
		resetStatics();
		// what was played here is not the next test's last request
		java.lang.reflect.Field played = PlayerDataCacheManager.class.getDeclaredField("ourInstance");
		played.setAccessible(true);
		played.set(null, null);
	}

	private static void resetStatics() throws Exception {
		DownloadService.downloadList = null;
		java.lang.reflect.Field current = DownloadService.class.getDeclaredField("currentInfo");
		current.setAccessible(true);
		current.set(null, null);
		DownloadThread.SDCARDIN = true;
		AlbumCache.cache.clear();
	}

	/** Starts the screen as the system does and keeps it, to stop the home page's advert wheels. */
	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		T screen = launch(type, intent);
		screens.add(screen);
		return screen;
	}

	/** Opens the home page on its Download tab. */
	protected HomeActivity openDownloadTab() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		intent.putExtra("pageIndex", 2);
		HomeActivity home = open(HomeActivity.class, intent);
		idleScreens();
		return home;
	}

	/**
	 * Runs the main looper until the condition holds (at most 5 s), first stopping the home page's
	 * advert wheels: a wheel's step is a Gallery fling that re-posts itself while the paused
	 * looper's clock stands still.
	 */
	protected boolean waitOn(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			stopWheels();
			idleMain();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** Lets queued work and background tasks run for a while, wheels stopped. */
	protected void idleScreens() throws Exception {
		for (int i = 0; i < 20; i++) {
			stopWheels();
			idleMain();
			Thread.sleep(25);
		}
	}

	private void stopWheels() {
		for (Activity screen : screens) {
			stopWheels(screen.getWindow().getDecorView());
		}
	}

	private static void stopWheels(View view) {
		if (view instanceof GuideGallery) {
			((GuideGallery) view).stopAutoScroll();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				stopWheels(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/** Hands the commands the app started the service with to the running service, as the system does. */
	protected int deliverStarts() {
		int n = 0;
		Intent intent;
		while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			// the Download tab's bind ("fragment") is listed too, but a bind starts no command
			if ("com.dalravik.tingting.DOWNLOADSERVICE".equals(intent.getAction())
					&& !"fragment".equals(intent.getStringExtra("sendInfo"))) {
				service.onStartCommand(intent, 0, ++n);
			}
		}
		return n;
	}

	/** Queues the audios of the album as waiting rows, as a download task leaves them. */
	protected static void queue(int albumId, String title, int... vodIds) {
		String[] urls = new String[vodIds.length];
		for (int i = 0; i < vodIds.length; i++) {
			urls[i] = url(vodIds[i]);
		}
		queue(albumId, title, vodIds, urls);
	}

	protected static void queue(int albumId, String title, int[] vodIds, String[] urls) {
		Application app = RuntimeEnvironment.getApplication();
		ArrayList<DownLoadObjResponse.DownLoadInfo> list = new ArrayList<DownLoadObjResponse.DownLoadInfo>();
		for (int i = 0; i < vodIds.length; i++) {
			int id = vodIds[i];
			DownLoadObjResponse.DownLoadInfo info = new DownLoadObjResponse().new DownLoadInfo();
			info.vod_id = id;
			info.audio_name = "audio " + id;
			info.download_url = urls[i];
			info.play_url = info.download_url;
			info.duration = 5;
			list.add(info);
		}
		DownloadAlbumInfo album = new DownloadAlbumInfo();
		album.setAlbum_id(albumId);
		album.setTitle(title);
		album.setAlbumType(2);
		LocalCacheDao.getInstance(app).saveDownloadList(list, album);
		if (LocalCacheDao.getInstance(app).hasAlbumDownload(albumId) == 0) {
			LocalCacheDao.getInstance(app).saveDownloadAlbum(album);
		}
	}

	/** Runs the album's audios through the download service. */
	protected void fetch(int... vodIds) throws Exception {
		queue(5, "民谣时光", vodIds);
		DownloadUtil.notifyDownloadService(RuntimeEnvironment.getApplication());
		deliverStarts();
		org.junit.Assert.assertTrue(waitOn(() -> {
			for (int id : vodIds) {
				if (!finished(id)) {
					return false;
				}
			}
			return !DownloadService.isCurrentLoading();
		}));
	}

	protected static String url(int vodId) {
		return com.dalravik.tingting.common.config.Platform.baseUrl + "/media/audio/vod_" + vodId + ".wav";
	}

	protected static DownloadAudioListInfo row(int vodId) {
		Application app = RuntimeEnvironment.getApplication();
		for (DownloadAudioListInfo info : LocalCacheDao.getInstance(app).getWaitingDownloads()) {
			if (info.getVoi_id() == vodId) {
				return info;
			}
		}
		for (DownloadAudioListInfo info : LocalCacheDao.getInstance(app).getFinishedDownloads()) {
			if (info.getVoi_id() == vodId) {
				return info;
			}
		}
		return null;
	}

	protected static boolean finished(int vodId) {
		DownloadAudioListInfo info = row(vodId);
		return info != null && info.getDownload_flag() == DownloadEnumFlag.SUCCESS;
	}

	/** The bytes the stand-in serves for the audio. */
	protected static byte[] served(int vodId) throws IOException {
		InputStream in = new URL(url(vodId)).openStream();
		try {
			return read(in);
		} finally {
			in.close();
		}
	}

	protected static byte[] file(String path) throws IOException {
		InputStream in = new FileInputStream(new File(path));
		try {
			return read(in);
		} finally {
			in.close();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	protected static void network(int type, boolean connected) {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		Shadows.shadowOf(network).setNetworkInfo(type, info);
		if (connected) {
			Shadows.shadowOf(network).setActiveNetworkInfo(info);
		} else if (network.getActiveNetworkInfo() != null && network.getActiveNetworkInfo().getType() == type) {
			Shadows.shadowOf(network).setActiveNetworkInfo(null);
		}
	}
}
