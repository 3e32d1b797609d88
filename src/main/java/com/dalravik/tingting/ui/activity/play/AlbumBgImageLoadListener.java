/*
 * Takes the result of loading the album background for the player list window and passes a bitmap
 * to the window's blur step. On success that is the loaded image; on failure it is the bundled
 * play_album_bg drawable.
 */
package com.dalravik.tingting.ui.activity.play;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dalravik.tingting.R;

class AlbumBgImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final PlayerListAlbumBgRunnable task;

    AlbumBgImageLoadListener(PlayerListAlbumBgRunnable task) {
        this.task = task;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        task.window.applyBlur(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);

        // On failure the bundled drawable is decoded here, so the window still gets a blurred
        // background instead of none.
        Bitmap bitmap = BitmapFactory.decodeResource(task.window.context.getResources(),
                R.drawable.play_album_bg);
        task.window.applyBlur(bitmap);
    }
}
