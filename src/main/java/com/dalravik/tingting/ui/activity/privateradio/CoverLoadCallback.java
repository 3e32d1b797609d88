package com.dalravik.tingting.ui.activity.privateradio;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Hands the loaded program cover to ProgramByRadioDetailActivity, which draws a blurred copy of it
 * behind the header.
 */
class CoverLoadCallback extends SimpleImageLoadingListener {

	final ProgramByRadioDetailActivity activity;

	CoverLoadCallback(ProgramByRadioDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.updateBlurredHeader(loadedImage);
	}
}
