package com.dalravik.tingting.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.appstore.AppDetailPageActivity;
import com.dalravik.tingting.ui.activity.appstore.AppStoreListPageActivity;
import com.dalravik.tingting.view.GuideGallery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * The app store (My tab, 应用推荐): the list with its banner, an app's detail, and the button that
 * downloads through the system DownloadManager, installs and opens an app. A tall screen shows the
 * whole list, grid included.
 */
@Config(qualifiers = "h2000dp")
public class AppStoreTest extends AppTest {

	/**
	 * Download ids start at 1, as the system's do (the shadow DownloadManager counts from 0, an id
	 * the app takes for a failed enqueue): the device has one earlier download.
	 */
	@Before
	public void earlierDownload() {
		DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
		dm.enqueue(new DownloadManager.Request(Uri.parse("http://example.com/earlier.zip")));
	}

	/** E1 and E3: recommended apps as rows, the others in the grid below, banner taps open a detail. */
	@Test
	public void listShowsRowsGridAndBannerOpensDetail() throws Exception {
		final AppStoreListPageActivity store = launch(AppStoreListPageActivity.class, null);
		assertTrue(waitFor(() -> screenText(store).contains("口袋词典")));
		String text = screenText(store);
		// rows: the three recommended apps, most downloaded first; the grid holds the other three
		assertTrue(text, text.indexOf("听听天气") < text.indexOf("轻读小说") && text.indexOf("轻读小说") < text.indexOf("简记账本"));
		assertTrue(text, text.indexOf("简记账本") < text.indexOf("乐跑计步"));
		assertTrue(text, text.contains("萌宠相机"));
		assertEquals("下载", buttonOf(store, "听听天气").getText().toString());

		ListView list = (ListView) store.findViewById(R.id.appStoreList);
		assertEquals(1, list.getHeaderViewsCount());
		GuideGallery banner = find(list, GuideGallery.class);
		assertNotNull(banner);
		// one dot per banner picture: the three recommended apps
		assertEquals(3, ((ViewGroup) store.findViewById(R.id.pointLayout)).getChildCount());
		banner.performItemClick(null, 1, 1);
		final Activity detail = follow(store);
		assertTrue(detail instanceof AppDetailPageActivity);
		assertTrue(waitFor(() -> screenText(detail).contains("轻读小说")));
		text = screenText(detail);
		assertTrue(text, text.contains("3.0.2"));
		assertTrue(text, text.contains("15.2M"));
		assertTrue(text, text.contains("海量小说免费读。"));
		assertEquals("下载", ((TextView) detail.findViewById(R.id.app_detail_down)).getText().toString());
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.container)).getChildCount());

		// the detail's button downloads the same way, once per tap
		detail.findViewById(R.id.app_detail_down).performClick();
		settle();
		assertEquals("下载中", ((TextView) detail.findViewById(R.id.app_detail_down)).getText().toString());
		DownloadManager dm = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(2, Shadows.shadowOf(dm).getRequestCount());
		assertEquals(server.getBaseUrl() + "/files/app_2.apk", ((ShadowDownloadManager.ShadowRequest) Shadow.extract(
				Shadows.shadowOf(dm).getRequest(1))).getUri().toString());
	}

	/** E2: 下载 enqueues the APK with the system, 安装 hands the file to the installer, 打开 starts the app. */
	@Test
	public void downloadInstallAndOpen() throws Exception {
		ActivityController<AppStoreListPageActivity> controller = Robolectric.buildActivity(AppStoreListPageActivity.class).setup();
		try {
			final AppStoreListPageActivity store = controller.get();
			assertTrue(waitFor(() -> screenText(store).contains("听听天气")));
			buttonOf(store, "听听天气").performClick();
			settle();
			assertEquals("下载中", buttonOf(store, "听听天气").getText().toString());

			DownloadManager dm = (DownloadManager) store.getSystemService(Context.DOWNLOAD_SERVICE);
			ShadowDownloadManager downloads = Shadows.shadowOf(dm);
			assertEquals(2, downloads.getRequestCount());
			DownloadManager.Request request = downloads.getRequest(1);
			ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
			assertEquals(server.getBaseUrl() + "/files/app_1.apk", shadow.getUri().toString());
			assertTrue(shadow.getDestination().getPath().endsWith("tingting/apktemp/听听天气2.1.0.apk"));

			// the system downloads the file; back on the screen the button offers to install it
			File apk = new File(shadow.getDestination().getPath());
			apk.getParentFile().mkdirs();
			try (InputStream in = new URL(shadow.getUri().toString()).openStream();
					FileOutputStream out = new FileOutputStream(apk)) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
			shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
			controller.pause().resume();
			settle();
			assertEquals("安装", buttonOf(store, "听听天气").getText().toString());
			buttonOf(store, "听听天气").performClick();
			Intent install = Shadows.shadowOf(store).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(apk.getPath(), install.getData().getPath());

			// once installed, the button opens the app
			install("cn.tianqi.tingting", "2.1.0");
			controller.pause().resume();
			settle();
			assertEquals("打开", buttonOf(store, "听听天气").getText().toString());
			buttonOf(store, "听听天气").performClick();
			Intent open = Shadows.shadowOf(store).getNextStartedActivity();
			assertEquals("cn.tianqi.tingting", open.getComponent().getPackageName());
		} finally {
			controller.pause().stop().destroy();
		}
	}

	/** Installed versions are compared part by part: 3.0.10 is newer than 3.0.2, 2.0.9 older than 2.1.0. */
	@Test
	public void installedVersionDecidesUpdateOrOpen() throws Exception {
		install("cn.tianqi.tingting", "2.0.9");
		install("cn.qingdu.reader", "3.0.10");
		install("cn.jianji.book", "1.2.0");
		final AppStoreListPageActivity store = launch(AppStoreListPageActivity.class, null);
		assertTrue(waitFor(() -> screenText(store).contains("简记账本")));
		assertEquals("更新", buttonOf(store, "听听天气").getText().toString());
		assertEquals("打开", buttonOf(store, "轻读小说").getText().toString());
		assertEquals("打开", buttonOf(store, "简记账本").getText().toString());
	}

	/** Installs a package with a launcher activity, as the system installer would. */
	private static void install(String packageName, String versionName) {
		ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = versionName;
		pm.installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/** The state button of the list row of the app. */
	private static TextView buttonOf(Activity store, String app) {
		View row = rowOf(store.findViewById(R.id.appStoreList), app);
		assertNotNull("no row " + app, row);
		return (TextView) row.findViewById(R.id.app_down);
	}

	private static View rowOf(View view, String app) {
		if (view.getId() == R.id.app_lv_layout && app.equals(((TextView) view.findViewById(R.id.app_name)).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View row = rowOf(((ViewGroup) view).getChildAt(i), app);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
