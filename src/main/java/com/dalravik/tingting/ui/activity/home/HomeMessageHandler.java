/*
 * Handles HomeActivity's messages on the looper this Handler was created on. Four network-change
 * codes pause or resume downloads and may restart playback, and code 1 brings up the lock screen.
 * Playback restarts only for a play type that is neither local nor none, and only when the
 * controller exists, is idle and the saved play state is on.
 */
package com.dalravik.tingting.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.lockscreen.LockScreenActivity;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.util.LogUtil;

class HomeMessageHandler extends Handler {
    final HomeActivity homeActivity;

    HomeMessageHandler(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        EnumPlayType playType;
        switch (msg.what) {
            case 257: // wifi connected
                LogUtil.trace("TTFM/HomeActivity >>>  mHandler >>> WIFI_CONNECTED");
                homeActivity.resumeDownloadForWifi();
                playType = AppPrefs.getPlayType();
                // Over Wi-Fi, playback resumes without the AppPrefs.isPlayOn4G check that the
                // mobile case adds.
                if (playType != EnumPlayType.PLAYTYPE_LOCAL && playType != EnumPlayType.PLAYTYPE_NONE &&
                        homeActivity.mAudioController != null && !homeActivity.mAudioController.isPlaying()
                        && AppPrefs.isCurPlayState()) {
                    homeActivity.mAudioController.play();
                }
                break;
            case 258: // wifi disconnected
                LogUtil.trace("TTFM/HomeActivity >>>  mHandler >>> WIFI_DISCONNECTED");
                homeActivity.pauseDownloadForWifi();
                break;
            case 259: // mobile network connected
                LogUtil.trace("TTFM/HomeActivity >>>  mHandler >>> MOBILE_CONNECTED");
                // The download service is started with sendInfo set to WifiStart only when
                // downloads are waiting and showDownloadPrompt returns PROMPT_MOBILE_NETWORK;
                // otherwise waiting downloads are left as they are.
                if (LocalCacheDao.getInstance(homeActivity).getWaitingDownloads().size() > 0 && DownloadUtil.showDownloadPrompt() == DownloadUtil.PROMPT_MOBILE_NETWORK) {
                    Intent intent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
                    // setPackage limits this action intent to this app's own package.
                    intent.setPackage(homeActivity.getPackageName());
                    intent.putExtra("sendInfo", "WifiStart");
                    homeActivity.startService(intent);
                }

                playType = AppPrefs.getPlayType();
                // Same resume rule as the Wi-Fi case, plus AppPrefs.isPlayOn4G must be true.
                if (playType != EnumPlayType.PLAYTYPE_LOCAL && playType != EnumPlayType.PLAYTYPE_NONE &&
                        homeActivity.mAudioController != null && !homeActivity.mAudioController.isPlaying()
                        && AppPrefs.isPlayOn4G() && AppPrefs.isCurPlayState()) {
                    homeActivity.mAudioController.play();
                }
                break;
            case 260: // mobile network disconnected
                LogUtil.trace("TTFM/HomeActivity >>> MOBILE_DISCONNECTED");
                // Losing mobile data pauses downloads through the same method used when Wi-Fi is
                // lost.
                homeActivity.pauseDownloadForWifi();
                break;
            case 1:
                // The keyguard lock is taken before LockScreenActivity starts and released after
                // startActivity returns. The intent is kept in lockScreenIntent, with NEW_TASK and
                // the HOME category added.
                homeActivity.acquireKeyguardLock();
                homeActivity.lockScreenIntent = new Intent(homeActivity, LockScreenActivity.class);
                homeActivity.lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeActivity.lockScreenIntent.addCategory(Intent.CATEGORY_HOME);
                homeActivity.startActivity(homeActivity.lockScreenIntent);
                homeActivity.releaseKeyguardLock();
                break;
            default:
                break;
        }
    }

}
