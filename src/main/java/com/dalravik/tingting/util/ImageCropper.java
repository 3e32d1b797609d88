package com.dalravik.tingting.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 调用系统裁剪界面裁剪图片，裁剪结果（图片数据放在 "data" 中）在 onActivityResult 中以 requestCode 返回。
 */
public class ImageCropper {

	private static final String ACTION_CROP = "com.android.camera.action.CROP";

	/**
	 * 按 width x height 的比例裁剪 uri 指向的图片，输出 width x height 的图片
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
