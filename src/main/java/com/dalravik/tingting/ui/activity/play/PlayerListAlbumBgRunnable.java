/*
 * Loads the list window's background. A non-empty URL goes to the image loader with an
 * AlbumBgImageLoadListener, which blurs the result. A null or empty URL decodes the bundled
 * play_album_bg drawable and blurs it at once.
 */
package com.dalravik.tingting.ui.activity.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.ImageLoader;

class PlayerListAlbumBgRunnable implements Runnable {
    final PlayerListWindow window;
    final String imageUrl;

    PlayerListAlbumBgRunnable(PlayerListWindow window, String imageUrl) {
        this.window = window;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(
                    imageUrl,
                    window.player_list_layout, false,
                    new AlbumBgImageLoadListener(this));
        } else {
            // No load callback fires on this path, so the default image is decoded and blurred
            // here directly.
            Bitmap bitmap = BitmapFactory.decodeResource(window.context.getResources(),
                    R.drawable.play_album_bg);
            window.applyBlur(bitmap);
        }
    }
}
