/*
 * Runs against FmPlayerActivity once playback at a given index is to begin. It marks the player
 * loaded and unstopped, records the index, and refreshes media info, views, play status and page
 * info. It then checks the current item by play type: invalid demand, VOD or today data resets the
 * player, and invalid local data also shows a download-data error. Live items reset when the URL
 * is empty and otherwise start, unless a live time reset is pending.
 */
package com.dalravik.tingting.ui.activity.play;

import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;

class FmPlayStartTask implements Runnable {
    final FmPlayerActivity activity;
    final int position;

    FmPlayStartTask(FmPlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {

        activity.isLoaded = true;
        activity.isPlayerStopped = false;
        activity.playIndex = position;

        //重新加载时记录直播时移位置
        if (PlayerDataCacheManager.getInstance().isReload()){
            // On a reload the same index is also kept as the live time-shift position.
            activity.liveReloadIndex = position;

        }

        activity.refreshMediaInfo();
        activity.refreshPlayerViews();

        activity.updatePlayStatus();
        activity.showPageInfo();

        if (activity.playType == EnumPlayType.PLAYTYPE_DEMAND
                || activity.playType == EnumPlayType.PLAYTYPE_VOD
                || activity.playType == EnumPlayType.PLAYTYPE_TODAY) {
            if (!activity.playerDelegate.playBase.isValidData()) {
                activity.resetPlayer();
            }
        } else if (activity.playType == EnumPlayType.PLAYTYPE_LOCAL) {
            if (!activity.playerDelegate.playBase.isValidData()) {
                activity.showToast(R.string.play_download_data_error);
                activity.resetPlayer();
            }
        } else if (activity.playType == EnumPlayType.PLAYTYPE_LIVE) {
            if (!activity.liveTimeReset) {
                if (TextUtils.isEmpty(activity.playerDelegate.playBase.getPlayUrl())) {
                    activity.resetPlayer();
                } else {

                    //如果需要时移，则计算时移的Index
                    if (activity.isReloadStatus()) {
                        activity.start(position, 0);
                    } else {
                        activity.start(-1, 0);
                    }
                }
            }
        }
    }
}
