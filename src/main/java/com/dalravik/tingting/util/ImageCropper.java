package com.dalravik.tingting.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Crops a picture with the system's crop screen; the result (the picture in "data") comes back to
 * onActivityResult with requestCode.
 */
public class ImageCropper {

	private static final String ACTION_CROP = "com.android.camera.action.CROP";

	/**
	 * Crops the picture at uri to the ratio width x height, giving a width x height picture
	 */
	public static void startCrop(Activity activity, Uri uri, int requestCode, int width, int height) {
		Intent intent = new Intent(ACTION_CROP);
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		activity.startActivityForResult(intent, requestCode);
	}
}
