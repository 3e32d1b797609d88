/*
 * Saves the window's live time block through PlayerDataOperator and then writes the play data to
 * cache. Nothing happens without liveInfo, and the cache write is skipped without playData.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.play.operator.PlayerDataOperator;

class SaveLiveTimeRunnable
    implements Runnable
{

    final PlayerListWindow window;

    SaveLiveTimeRunnable(PlayerListWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (window.liveInfo != null)
        {
            PlayerDataOperator.setLiveTimeBlock(window.liveInfo);
            if (window.playData != null)
            {
                window.playData.savePlayDataToCache();
            }
        }
    }
}
