/*
 * A recommended program entry. It subscribes or unsubscribes its album and plays the live stream
 * fm_id, skipping playback when that stream is already current. is_subscribe holds the state sent
 * to SocialActions, and updateStatusValue flips it locally.
 */
package com.dalravik.tingting.bean.playentity;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.PlayDataPresenter;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.ui.view.PlayDataView;
import com.google.gson.annotations.Expose;

/**
 * 声音相关广播
 * 
 * @ClassName: SimilarProgramInfo
 */
public class SimilarProgramInfo extends SimilarBaseInfo {

    @Expose
    public String cover_base_url;
    @Expose
    public String name;
    @Expose
    public String[] speaker_list;
    @Expose
    public int program_id;
    @Expose
    public String program_name;
    @Expose
    public int is_subscribe;
    @Expose
    public int album_type;
    @Expose
    public int album_id;
    @Expose
    public int fm_id;

    @Override
    public void favoriteOrSubscribe(Context context, int fromPageId, Handler handler) {
        boolean isSubscribe = (is_subscribe == 0) ? false : true;
        SubscribeItem item = new SubscribeItem();
        // Subscribes by album_id, not program_id, and puts the page id in the type field, as the
        // album's serial branch does.
        item.setId(album_id);
        item.setType(fromPageId);
        item.setSubscribed(isSubscribe);
        SocialActions.subscribe(context, handler, item, false);

        if (!isSubscribe) {
            // Logged only when the action adds a subscription.
            EventTracker.getInstance().trackSubscriptionAdd(context, "guess");
        }
    }

    @Override
    public void updateStatusValue() {
        is_subscribe = is_subscribe == 0 ? 1 : 0;
    }

    @Override
    public void toPlay(PlayDataView dataView, Handler handler) {
        // Uses fm_id as the main id, so playback targets the station rather than program_id or
        // album_id.
        PlayParams checkParams = new PlayParams.Builder().setPlayType(EnumPlayType.PLAYTYPE_LIVE)
                .setMainId(fm_id).build();

        if (!PlayOperationHelper.isEqual(checkParams)) {
            handler.obtainMessage(MessageCodes.PAUSE_PLAYER).sendToTarget();
            new PlayDataPresenter(checkParams, dataView).playLive();
        }
    }
}
