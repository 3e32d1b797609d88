package com.dalravik.tingting.ui.activity.infopage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.f;
import com.b.a.b.c.c_2;
import com.b.a.b.e.b_2;
import com.b.a.b.f.d_2;

class ProgramCoverLoadListener extends d_2 {
	
	final ProgramDetailActivity activity;
	
	ProgramCoverLoadListener(ProgramDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The loaded cover goes to c_2 along with the view and MEMORY_CACHE. The same bitmap is also
	 * passed to blurCover.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		c_2 blurBitmap = new c_2(14);
		blurBitmap.a(loadedImage,
				new b_2((ImageView) view),
				f.MEMORY_CACHE);
		activity.blurCover(loadedImage);
	}
}
