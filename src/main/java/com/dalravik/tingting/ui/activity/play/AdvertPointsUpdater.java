package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.view.advert.AdvertSeekPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the seek bar's advert markers from the current play base. A null or empty list clears
 * the markers.
 */
class AdvertPointsUpdater implements Runnable
{

    final FmPlayerActivity activity;

    AdvertPointsUpdater(FmPlayerActivity fmplayeractivity)
    {
        activity = fmplayeractivity;
    }

    public void run()
    {
        // Without a player delegate there is nothing to read, so the markers are left as they are.
        if (activity.playerDelegate == null)
        {
            return;
        }
        Object obj = activity.playerDelegate.playBase.getAdvertPoints();
        if (obj != null && ((List) (obj)).size() != 0)
        {
            Object obj1 = new ArrayList();
            java.util.Iterator iterator = ((List) (obj)).iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                AdvertPointInfo advertpointinfo = (AdvertPointInfo)iterator.next();
                ((List) (obj1)).add(new AdvertSeekPoint(advertpointinfo.getTime(), advertpointinfo.getBtime(), advertpointinfo.getEtime()));
            } while (true);
            // Each AdvertPointInfo becomes one AdvertSeekPoint, in list order. The invalidate
            // calls force the bar to redraw its markers.
            activity.advertPoints = (List<AdvertSeekPoint>) obj1;
            activity.mSeekBar.setAdvertPoints(activity.advertPoints);
            activity.mSeekBar.invalidate();
        } else
        {
            activity.advertPoints = null;
            activity.mSeekBar.setAdvertPoints(null);
            activity.mSeekBar.invalidate();
        }
    }
}
