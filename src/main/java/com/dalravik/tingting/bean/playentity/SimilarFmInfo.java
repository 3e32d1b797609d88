/*
 * A recommended FM station. It toggles its favorite through FavoriteHelper and starts live
 * playback of fm_id only when that is not already the current play target. is_fav holds the state
 * sent to the helper, and updateStatusValue flips it locally.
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
 * fm相关推荐
 * 
 * @ClassName: SimilarFmInfo
 */
public class SimilarFmInfo extends SimilarBaseInfo {

    @Expose
    public String name;
    @Expose
    public int fm_id;
    @Expose
    public String cover_base_url;
    @Expose
    public int program_id;
    @Expose
    public String program_name;
    @Expose
    public int genre_id;
    @Expose
    public String genre_name;
    @Expose
    public String recommendation;
    @Expose
    public String frequency;
    @Expose
    public int is_fav;

    @Override
    public void favoriteOrSubscribe(Context context, int fromPageId, Handler handler) {
        // Any non-zero is_fav counts as already favorited, and passing that state lets the toggle
        // remove the favorite.
        boolean alreadyFavorite = (is_fav == 0) ? false : true;
        FavoriteItem item = new FavoriteItem();
        item.setId(fm_id);
        item.setSortOrder(fromPageId);
        item.setFavorite(alreadyFavorite);
        item.setType(FavoriteType.FAVORITETYPE_FM);
        // Passes false as the last argument, where the album entry passes true.
        FavoriteHelper.toggleFavoriteAsync(context, item, handler, false);

        if (!alreadyFavorite) {
            // Logged only when the action adds a favorite.
            EventTracker.getInstance().trackFmCollection(context, "guess");
        }
    }

    @Override
    public void updateStatusValue() {
        is_fav = is_fav == 0 ? 1 : 0;
    }

    @Override
    public void toPlay(PlayDataView dataView, Handler handler) {
        PlayParams checkParams = new PlayParams.Builder().setPlayType(EnumPlayType.PLAYTYPE_LIVE)
                .setMainId(fm_id).build();

        // If isEqual reports these live parameters as the current target, nothing happens: no
        // pause and no new presenter.
        if (!PlayOperationHelper.isEqual(checkParams)) {
            handler.obtainMessage(MessageCodes.PAUSE_PLAYER).sendToTarget();
            new PlayDataPresenter(checkParams, dataView).playLive();
        }
    }
}
