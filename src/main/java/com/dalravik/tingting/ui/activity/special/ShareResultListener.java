/*
 * Receives share outcomes for the topic's share button. A successful share shows a toast and
 * records a share event tagged "album"; errors and cancellations do nothing.
 */
package com.dalravik.tingting.ui.activity.special;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SpecialTopicActivity activity;

    ShareResultListener(SpecialTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show(activity.getApplicationContext(), R.string.share_success);
        // Uses the activity's context field, which initContentView sets to the activity itself.
        EventTracker.getInstance().trackShare(activity.context, "album");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
