package com.dalravik.tingting.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.R;
import com.dalravik.tingting.qrcode.activity.CaptureActivity;
import com.dalravik.tingting.qrcode.camera.CameraManager;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/**
 * Scanning a QR code (My tab, 扫一扫): the host plays the camera (Robolectric's ShadowCamera); the
 * test makes the surface and hands the scanner preview frames, one with a code made by zxing.
 */
public class QrScanTest extends AppTest {

	/**
	 * E8: frames without a code are scanned on; a scanned web address opens in the app's web page,
	 * other text is shown on the My tab.
	 */
	@Test
	public void scannedAddressOpensAndTextIsShown() throws Exception {
		registerDownloadService();
		HomeActivity home = launch(HomeActivity.class, new Intent().putExtra("pageIndex", 3));
		ActivityController<CaptureActivity> scanner = openScanner(home);
		Camera.Size size = camera().getParameters().getPreviewSize();
		byte[] blank = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(blank, (byte) 0xff);
		assertFalse(scanUntilClosed(scanner.get(), blank, 10));
		assertTrue(scanUntilClosed(scanner.get(), frame("http://m.fmapp.example/album/12", size), 100));
		close(home, scanner);
		Intent web = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://m.fmapp.example/album/12", web.getStringExtra("wv_url"));

		scanner = openScanner(home);
		assertTrue(scanUntilClosed(scanner.get(), frame("听听FM 欢迎收听", size), 100));
		close(home, scanner);
		assertNull(Shadows.shadowOf(home).getNextStartedActivity());
		assertEquals("听听FM 欢迎收听", ShadowToast.getTextOfLatestToast());
	}

	/** Taps 扫一扫 and runs the scanner; the system makes its preview surface. */
	private static ActivityController<CaptureActivity> openScanner(HomeActivity home) {
		home.findViewById(R.id.rlayout_my_sweep).performClick();
		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, started).setup();
		SurfaceView preview = (SurfaceView) scanner.get().findViewById(R.id.preview_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf(preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return scanner;
	}

	/** The scanner's result goes back to the My tab, and the scanner closes, as the system does. */
	private static void close(HomeActivity home, ActivityController<CaptureActivity> scanner) {
		Shadows.shadowOf(home).receiveResult(Shadows.shadowOf(home).getNextStartedActivityForResult().intent,
				Shadows.shadowOf(scanner.get()).getResultCode(), Shadows.shadowOf(scanner.get()).getResultIntent());
		scanner.pause().stop().destroy();
		idleMain();
	}

	private static Camera camera() {
		return ReflectionHelpers.getField(CameraManager.get(), "camera");
	}

	/** A preview frame (YUV 4:2:0, luminance first) showing the text's QR code in its middle. */
	private static byte[] frame(String text, Camera.Size size) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 0xff);
		int left = (size.width - size.height) / 2;
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.height; x++) {
				frame[y * size.width + left + x] = code.get(x, y) ? 0 : (byte) 0xff;
			}
		}
		return frame;
	}

	/** The camera shows the frame, as often as the scanner asks, until the scanner closes (at most frames times). */
	private static boolean scanUntilClosed(Activity scanner, byte[] frame, int frames) throws Exception {
		for (int i = 0; i < frames && !scanner.isFinishing(); i++) {
			Shadows.shadowOf(camera()).invokePreviewCallback(frame);
			// the frame is decoded on the scanner's own thread
			Thread.sleep(50);
			idleMain();
		}
		return scanner.isFinishing();
	}
}
