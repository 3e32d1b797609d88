/*
 * Converts the current play source's advert points into seek-bar markers and pushes them to the
 * activity's seek bar. As a Runnable it reads playerDelegate fresh on each run and does nothing
 * while that delegate is null.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.view.advert.AdvertSeekPoint;

import java.util.ArrayList;
import java.util.List;

class AdvertPointsUpdater implements Runnable
{

    final FmPlayerActivity activity;

    AdvertPointsUpdater(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        if (activity.playerDelegate == null)
        {
            return;
        }
        List<AdvertPointInfo> pointInfos = activity.playerDelegate.playBase.getAdvertPoints();
        // A null or empty list clears both the stored markers and the seek bar, so markers from a
        // previous item do not linger.
        if (pointInfos != null && pointInfos.size() != 0)
        {
            List<AdvertSeekPoint> seekPoints = new ArrayList<AdvertSeekPoint>();
            java.util.Iterator<AdvertPointInfo> iterator = pointInfos.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                AdvertPointInfo point = iterator.next();
                seekPoints.add(new AdvertSeekPoint(point.getTime(), point.getBtime(), point.getEtime()));
            } while (true);
            // The list is also stored on the activity so FunTypeLabelUpdater can reapply it.
            activity.advertPoints = seekPoints;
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
