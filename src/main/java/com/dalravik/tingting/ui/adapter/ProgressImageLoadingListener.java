/*
 * Shows one pager page's loading spinner while ImageLoader fetches its image and hides it again
 * when the load completes or fails. It extends SimpleImageLoadingListener, so only these three
 * callbacks are overridden.
 */
package com.dalravik.tingting.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ProgressImageLoadingListener extends SimpleImageLoadingListener {

    final ImagePagerAdapter pagerAdapter;
    final ProgressBar progressBar;

    ProgressImageLoadingListener(ImagePagerAdapter pagerAdapter, ProgressBar progressBar) {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Every failure type reaches the default branch, so the spinner is hidden the same way
        // whatever the reason.
        switch (failReason.getType()) {
            default:
                progressBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // GONE rather than INVISIBLE, so the spinner takes no layout space once the image is
        // shown.
        progressBar.setVisibility(View.GONE);
    }
}
