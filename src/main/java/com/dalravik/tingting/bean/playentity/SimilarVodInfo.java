/*
 * A recommended single audio item. It favorites or unfavorites vod_id through FavoriteHelper and
 * plays it on demand unless it is already the current target. is_fav is the state sent to the
 * helper, and updateStatusValue flips it locally.
 */
package com.dalravik.tingting.bean.playentity;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.presenter.PlayDataPresenter;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.ui.view.PlayDataView;
import com.google.gson.annotations.Expose;

/**
 * 声音相关推荐
 * 
 * @ClassName: SimilarVodInfo
 */
public class SimilarVodInfo extends SimilarBaseInfo {

    @Expose
    public String cover_base_url;
    @Expose
    public String name;
    @Expose
    public String duration_fmt;
    @Expose
    public int vod_id;
    @Expose
    public int if_can_download;
    @Expose
    public int is_fav;
    @Expose
    public int album_id;

    @Override
    public void favoriteOrSubscribe(Context context, int fromPageId, Handler handler) {
        boolean isFavorite = (is_fav == 0) ? false : true;
        FavoriteItem item = new FavoriteItem();
        item.setId(vod_id);
        // The sub id is fixed at 0, so only vod_id identifies the favorited audio.
        item.setSubId(0);
        item.setType(FavoriteType.FAVORITETYPE_AUDIO);
        item.setSortOrder(fromPageId);
        item.setFavorite(isFavorite);
        FavoriteHelper.toggleFavoriteAsync(context, item, handler, false);

        if (!isFavorite) {
            // Logged only when the audio was not favorited before the toggle.
            EventTracker.getInstance().trackAudioCollection(context, "guess");
        }
    }

    @Override
    public void updateStatusValue() {
        is_fav = is_fav == 0 ? 1 : 0;
    }

    @Override
    public void toPlay(PlayDataView dataView, Handler handler) {
        // Uses an empty list id with the real vod_id, the reverse of SimilarAlbumInfo, which
        // passes a list id with vod id 0.
        PlayParams checkParams = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_DEMAND).setPlayListId("").setVodId(vod_id)
                .build();

        // Pause and reload happen only when isEqual reports a different target; for example,
        // tapping the audio already playing does nothing.
        if (!PlayOperationHelper.isEqual(checkParams)) {
            handler.obtainMessage(MessageCodes.PAUSE_PLAYER).sendToTarget();
            new PlayDataPresenter(checkParams, dataView).playVod();
        }
    }

}
