/*
 * Handles the start-advert response by updating the advert image, URL and show count stored in
 * AppPrefs, which showSplashAd reads on a later launch; server and network errors leave them
 * unchanged.
 */
package com.dalravik.tingting.ui.activity;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.response.AdvertStartResponse;
import com.dalravik.tingting.util.ImageLoader;

class SplashAdvertTask extends com.dalravik.tingting.task.AdvertStartTask {

    final SplashActivity activity;

    SplashAdvertTask(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseObject) {
        applyAdvert((AdvertStartResponse) responseObject);
    }

    @Override
    protected void onServerException() {

    }

    @Override
    protected void onNoNetWorkException() {

    }

    /**
     * A new image that differs from the stored one is preloaded into a throwaway ImageView,
     * stored, and given a show count of 0, so it can be shown three times; a repeated image keeps
     * its count. With no data, the image and URL are cleared, and showSplashAd skips the advert.
     */
    protected void applyAdvert(AdvertStartResponse response) {
        if (null != response.data) {
            String image = response.data.img;
            String cache = AppPrefs.getAdvertImg();
            if ("".equals(cache) || !cache.equals(image)) {
                ImageLoader.getInstance().displayImage(image, new ImageView(activity));
                AppPrefs.setAdvertImg(image);
                AppPrefs.setAdvertShowCount(0);
            }
            AppPrefs.setAdvertUrl(response.data.content);
        } else {
            AppPrefs.setAdvertImg("");
            AppPrefs.setAdvertUrl("");
        }
    }
}
