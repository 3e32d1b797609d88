/*
 * Opens content from tapped push notifications. The shake-click action pauses playback and opens
 * the FM player with playType 2 for the given fmId. The click action records the open through a
 * background request and tracks analytics. It then picks a target by push type: the player for
 * vod, album and fm, a topic screen for special, and a web view or system viewer for url; userfm
 * opens nothing. The chosen intent is started in a new task.
 */
package com.dalravik.tingting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.receiver.push.PushBase;
import com.dalravik.tingting.receiver.push.impl.PushAlbumImpl;
import com.dalravik.tingting.receiver.push.impl.PushFmImpl;
import com.dalravik.tingting.receiver.push.impl.PushSpecialImpl;
import com.dalravik.tingting.receiver.push.impl.PushUrlImpl;
import com.dalravik.tingting.receiver.push.impl.PushVodImpl;
import com.dalravik.tingting.request.PushRecordOpenRequest;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.activity.special.SpecialTopicActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

public class TTPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.info("Push " + intent.getAction());

        Intent startIntent = null;
        if (intent.getAction().equals("com.dalravik.tingting.action.notification.SHAKE_CLICK")) {
            // When the extra is true, playback restore is switched off before pausing; the extra
            // key is spelled as shown and must match the sender.
            if (intent.getBooleanExtra("isNotificatioin", false))
                AudioServiceController.getInstance().setRestore(false);
            AudioServiceController.getInstance().pause();
            // A missing fmId defaults to 0 and is passed on unchanged.
            int fmId = intent.getIntExtra("fmId", 0);
            Intent jumpIntent = new Intent(context, FmPlayerActivity.class);
            jumpIntent.putExtra("fmId", fmId);
            jumpIntent.putExtra("playType", 2);
            jumpIntent.putExtra("source", "push");
            // This flag is needed to start an activity from a receiver's context, which is not an
            // activity.
            jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(jumpIntent);

        } else if (intent.getAction().equals("com.dalravik.tingting.action.notification.CLICK")) {
            if (intent.getBooleanExtra("isNotificatioin", false))
                AudioServiceController.getInstance().setRestore(false);
            // Each branch below casts pushData to the subclass named by its push type, so the type
            // string must match the parcelled class or the cast throws.
            PushBase pushData = intent.getParcelableExtra("pushdata");
            LogUtil.info("Push " + pushData.toString());
            // The open is recorded before branching, so every click is counted, including userfm
            // and url pushes that end up opening nothing.
            recordPushOpen(context, pushData.getPushId());
            // A tap that arrives while no activity is on the stack is tracked as a start from
            // push.
            if (ActivityStack.getInstance().getActivityCount() < 1) {
                EventTracker.getInstance().trackStartPush(context);
            }
            if ("vod".equals(pushData.getPushType())) {
                // Playing types pause the current audio and reset the player cache before the
                // player opens.
                AudioServiceController.getInstance().pause();
                PlayerDataCacheManager.getInstance().reset();
                EventTracker.getInstance().trackPlayOnline(context,"push");
                PushVodImpl vodData = (PushVodImpl) pushData;
                startIntent = new Intent(context, FmPlayerActivity.class);
                // Extras are set only when userFmId and userFmProgramId are both 0. Otherwise the player
                // starts with no extras.
                if (vodData.getUserFmId() == 0 && vodData.getUserFmProgramId() == 0) {
                    // 打开单条
                    EventTracker.getInstance().trackPushPlay(context, "audio");
                    startIntent.putExtra("playlist_id", vodData.getPlaylistId());
                    startIntent.putExtra("vod_id", vodData.getVodId());
                    startIntent.putExtra("playType", 6);
                    startIntent.putExtra("source", "push");
                }

            } else if ("album".equals(pushData.getPushType())) {
                AudioServiceController.getInstance().pause();
                PlayerDataCacheManager.getInstance().reset();
                EventTracker.getInstance().trackPlayOnline(context,"push");
                PushAlbumImpl albumData = (PushAlbumImpl) pushData;

                String albumTypeName = null;
                // Album types 1, 2 and 3 map to tracking names; any other value passes null to
                // trackPushPlay.
                switch (albumData.getAlbumType()) {
                    case 1:
                        albumTypeName = "program";
                        break;
                    case 2:
                        albumTypeName = "album";
                        break;
                    case 3:
                        albumTypeName = "podcast";
                        break;
                    default:
                        break;
                }
                EventTracker.getInstance().trackPushPlay(context, albumTypeName);
                startIntent = new Intent(context, FmPlayerActivity.class);
                // The raw albumType is also passed to the player, and vodId is always 0 for album
                // pushes.
                startIntent.putExtra("albumType", albumData.getAlbumType());
                startIntent.putExtra("albumId", albumData.getAlbumId());
                startIntent.putExtra("vodId", 0);
                startIntent.putExtra("programId", albumData.getProgramId());
                startIntent.putExtra("playType", 1);
                startIntent.putExtra("source", "push");

            } else if ("userfm".equals(pushData.getPushType())) {
                // userfm 类型不跳转
            } else if ("special".equals(pushData.getPushType())) {
                // Topic pushes neither pause playback nor reset the cache.
                EventTracker.getInstance().trackTopics(context,"push");
                EventTracker.getInstance().trackPushNoPlay(context,"topic");
                PushSpecialImpl specialData = (PushSpecialImpl) pushData;
                startIntent = new Intent(context, SpecialTopicActivity.class);
                startIntent.putExtra("specialId", specialData.getSpecialId());
            } else if ("fm".equals(pushData.getPushType())) {
                AudioServiceController.getInstance().pause();
                PlayerDataCacheManager.getInstance().reset();
                EventTracker.getInstance().trackPlayLive(context,"push");
                EventTracker.getInstance().trackPushPlay(context,"radio");
                PushFmImpl fmData = (PushFmImpl) pushData;
                startIntent = new Intent(context, FmPlayerActivity.class);
                startIntent.putExtra("fmId", fmData.getFmId());
                startIntent.putExtra("source", "push");
                startIntent.putExtra("playType", 2);
            } else if ("url".equals(pushData.getPushType())) {
                PushUrlImpl urlData = (PushUrlImpl) pushData;
                String url = urlData.getUrl();
                // Only non-empty urls starting with "http", which also covers "https", get past
                // this check; any other url returns with nothing started.
                if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                    return;
                }
                // A url ending in ".apk" is handed to the system with ACTION_VIEW instead of the
                // in-app web view.
                if (url.endsWith(".apk")) {
                    // 下载APK
                    Uri uri = Uri.parse(url);
                    startIntent = new Intent(Intent.ACTION_VIEW, uri);
                } else {
                    // The validity check only gates tracking; the web view opens either way.
                    if (CountFormatter.isValidUrl(url)) {
                        EventTracker.getInstance().trackPushNoPlay(context,"URL");
                    }
                    startIntent = new Intent(context, WebViewActivity.class);

                    startIntent.putExtra("wv_url", url);
                }
            }
            // startIntent stays null for userfm and for unknown push types, so nothing is started.
            if (startIntent != null) {
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }

        }
    }

    /**
     * Runs PushClickCommitCallback on the thread pool with the push id sent as a decimal string;
     * the receiver does not wait for it to finish.
     */
    private static void recordPushOpen(Context ctx, int pushId) {
        PushClickCommitCallback task = new PushClickCommitCallback(ctx, pushId);
        PushRecordOpenRequest request = new PushRecordOpenRequest(String.valueOf(pushId));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
    }
}
