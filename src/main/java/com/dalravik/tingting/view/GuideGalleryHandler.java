package com.dalravik.tingting.view;

import android.os.Handler;
import android.os.Message;

/**
 * Every message advances the gallery one step.
 */
class GuideGalleryHandler extends Handler {

    final GuideGallery gallery;

    GuideGalleryHandler(GuideGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        gallery.setAnimationDuration(gallery.animationDurationMillis);
        // Key code 22 is the d-pad right key, passed with a null event.
        gallery.onKeyDown(22, null);
    }
}
