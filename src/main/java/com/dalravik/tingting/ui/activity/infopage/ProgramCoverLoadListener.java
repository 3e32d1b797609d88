package com.dalravik.tingting.ui.activity.infopage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ProgramCoverLoadListener extends SimpleImageLoadingListener {
	
	final ProgramDetailActivity activity;
	
	ProgramCoverLoadListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The loaded cover goes to the displayer along with the view and MEMORY_CACHE. The same bitmap is also
	 * passed to blurCover.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		RoundedBitmapDisplayer blurBitmap = new RoundedBitmapDisplayer(14);
		blurBitmap.display(loadedImage,
				new ImageViewAware((ImageView) view),
				LoadedFrom.MEMORY_CACHE);
		activity.blurCover(loadedImage);
	}
}
