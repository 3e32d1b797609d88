/*
 * Applies the result of the album cover load to FmPlayerActivity. On success the bitmap is shown,
 * kept as the activity's cover and blurred into two backgrounds. On failure the default album
 * image stands in for all three.
 */
package com.dalravik.tingting.ui.activity.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FmAlbumImageLoadListener extends SimpleImageLoadingListener {
    final FmPlayerActivity activity;

    FmAlbumImageLoadListener(FmPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
        // A null bitmap still reaches the blur calls below, but it never replaces a cover kept
        // earlier.
        if (null != loadedImage) {
            activity.coverBitmap = loadedImage;
        }
        activity.setBlurredBackground(loadedImage, 2.4f, 20f, 9, activity.mPlayBackground);
        activity.setBlurredBackground(loadedImage, 1.4f, 20f, 8, activity.mFunLayoutBg);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        activity.mCenterAlbumImage.setImageResource(R.drawable.play_album_bg);
        //默认logo
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.play_album_bg);
        activity.setBlurredBackground(bitmap, 2.4f, 20f, 9, activity.mPlayBackground);
        activity.setBlurredBackground(bitmap, 1.4f, 20f, 8, activity.mFunLayoutBg);
    }
}
