/*
 * Receives share outcomes from the Umeng share SDK. Cancels and errors are ignored, while a
 * success shows a toast and records a share event tagged by play type.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener
    implements UMShareListener
{

    final FmPlayerActivity activity;

    ShareResultListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onCancel(SHARE_MEDIA share_media)
    {
    }

    public void onError(SHARE_MEDIA share_media, Throwable throwable)
    {
    }

    public void onResult(SHARE_MEDIA share_media)
    {
        ToastUtil.show(activity.getApplicationContext(), R.string.share_success);
        // Live maps to "radio"; demand, VOD and today map to "audio"; local maps to "album"; any
        // other type shows the toast without tracking.
        if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
        {
            EventTracker.getInstance().trackShare(activity, "radio");
            return;
        }
        if (activity.playType == EnumPlayType.PLAYTYPE_DEMAND || activity.playType == EnumPlayType.PLAYTYPE_VOD || activity.playType == EnumPlayType.PLAYTYPE_TODAY)
        {
            EventTracker.getInstance().trackShare(activity, "audio");
            return;
        }
        if (activity.playType == EnumPlayType.PLAYTYPE_LOCAL)
        {
            EventTracker.getInstance().trackShare(activity, "album");
            return;
        } else
        {
            return;
        }
    }
}
