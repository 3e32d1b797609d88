/*
 * Handles the ImageLoader result for the lock screen picture: on success the bitmap goes into the
 * activity's album view and through applyBlurBackground onto the background, and on failure the
 * album view falls back to the default drawable.
 */
package com.dalravik.tingting.lockscreen;

import android.graphics.Bitmap;
import android.view.View;

import com.dalravik.tingting.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PictureLoadListener extends SimpleImageLoadingListener {
	final LockScreenActivity activity;

	PictureLoadListener(LockScreenActivity activity) {
		super();
		this.activity = activity;
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		super.onLoadingComplete(imageUri, view, bitmap);
		activity.albumImage.setImageBitmap(bitmap);
		activity.applyBlurBackground(bitmap);
	}

	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		activity.albumImage.setImageResource(R.drawable.play_album_bg);
	}
}
