/*
 * Advances the guide gallery by one item for each message it gets, whatever the message's what
 * value, after restoring the gallery's configured animation duration.
 */
package com.dalravik.tingting.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class GuideGalleryHandler extends Handler {

    final GuideGallery gallery;

    GuideGalleryHandler(GuideGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        gallery.setAnimationDuration(gallery.animationDurationMillis);
        // The d-pad right key is passed with a null event.
        gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }
}
