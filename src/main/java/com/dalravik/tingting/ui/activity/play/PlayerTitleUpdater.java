/*
 * Fills the top bar with the current source line and a title chosen by play type. Everything is
 * read from playerDelegate.playBase, which must be non-null when this runs.
 */
package com.dalravik.tingting.ui.activity.play;

import android.text.TextUtils;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.util.LogUtil;

class PlayerTitleUpdater
    implements Runnable
{

    final FmPlayerActivity activity;

    PlayerTitleUpdater(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // The source line is hidden when getSource is null or empty; otherwise it is shown through
        // the source_info format string.
        if (!TextUtils.isEmpty(activity.playerDelegate.playBase.getSource()))
        {
            activity.mTvTopBarSource.setVisibility(View.VISIBLE);
            activity.mTvTopBarSource.setText(activity.getResources().getString(R.string.source_info, new Object[] {
                activity.playerDelegate.playBase.getSource()
            }));
        } else
        {
            activity.mTvTopBarSource.setVisibility(View.GONE);
        }
        if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
        {
            // Live playback with no object list shows the name followed directly by the frequency,
            // with no separator; with a list it shows the sub name.
            if (activity.playerDelegate.playBase.isObjectListNull())
            {
                activity.mTvTopBarTitle.setText((new StringBuilder()).append(activity.playerDelegate.playBase.getName()).append(activity.playerDelegate.playBase.getFrequency()).toString());
                return;
            } else
            {
                activity.mTvTopBarTitle.setText(activity.playerDelegate.playBase.getSubName());
                return;
            }
        } else
        {
            // Non-live types always show the sub name; the log line records it together with
            // playIndex.
            LogUtil.debug((new StringBuilder()).append("TTFM/FmPlayer >>> sub name : ").append(activity.playerDelegate.playBase.getSubName()).append(" position :  ").append(activity.playIndex).toString());
            activity.mTvTopBarTitle.setText(activity.playerDelegate.playBase.getSubName());
            return;
        }
    }
}
