package com.dalravik.tingting.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalravik.tingting.AppTest;
import com.dalravik.tingting.qrcode.activity.CaptureActivity;
import com.dalravik.tingting.qrcode.camera.CameraManager;
import com.dalravik.tingting.qrcode.encoding.EncodingHandler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Scanning a QR code (My tab, 扫一扫): the camera is the CameraManager stand-in, which hands the
 * scanner frames of the picture it is shown.
 */
public class QrScanTest extends AppTest {

	@After
	public void cameraSeesNothing() {
		CameraManager.get().setFrameSource(null);
	}

	/** E8: frames without a code are scanned on; a QR code's text is handed back as the result. */
	@Test
	public void scannedTextIsTheResult() throws Exception {
		final CaptureActivity scanner = launch(CaptureActivity.class, null);
		Bitmap blank = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		CameraManager.get().setFrameSource(blank);
		assertFalse(scanUntil(scanner, 10));

		Bitmap logo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		logo.eraseColor(Color.WHITE);
		CameraManager.get().setFrameSource(EncodingHandler.createQRCode("http://m.fmapp.example/album/12", logo, 800));
		assertTrue(scanUntil(scanner, 100));
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scanner).getResultCode());
		Intent result = Shadows.shadowOf(scanner).getResultIntent();
		assertEquals("http://m.fmapp.example/album/12", result.getStringExtra(CaptureActivity.EXTRA_RESULT));
	}

	/** Lets the camera deliver frames (one every 100 ms) until the scanner closes, at most the given number. */
	private static boolean scanUntil(Activity scanner, int frames) throws Exception {
		for (int i = 0; i < frames && !scanner.isFinishing(); i++) {
			advance(100);
			// the frame is decoded on the scanner's own thread
			Thread.sleep(50);
			idleMain();
		}
		return scanner.isFinishing();
	}
}
