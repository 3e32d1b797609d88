/*
 * A recommended album that favorites itself if it has finished updating, or subscribes if it has
 * not, and that plays its list on demand. favoriteOrSubscribe sends the current flag so the helper
 * can toggle it. updateStatusValue flips that same flag locally. Both methods branch on is_end, so
 * they always act on the same flag.
 */
package com.dalravik.tingting.bean.playentity;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.PlayDataPresenter;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayParams;
import com.dalravik.tingting.ui.view.PlayDataView;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 相关专辑
 * 
 * @ClassName: SimilarAlbumInfo
 */
public class SimilarAlbumInfo extends SimilarBaseInfo {

    @Expose
    public String cover_base_url;
    @Expose
    public String name;
    @Expose
    public String speaker_status_name;
    @Expose
    public int play_times;
    @Expose
    public int album_id;
    @Expose
    public int album_type;
    @Expose
    public int program_id;
    /**
     * 1 means finished; any other value takes the subscribe path in both favoriteOrSubscribe and
     * updateStatusValue.
     */
    @Expose
    public int is_end;
    @Expose
    public int is_subscribe;
    @Expose
    public int is_fav;
    @Expose
    public List<AnchorInfo> speaker_list;

    @Override
    public void favoriteOrSubscribe(Context context, int fromPageId, Handler handler) {
        boolean isSubscribe = true;
        if (is_end == 1) { // 已更完毕
            // Sends the current state rather than the wanted one, so by the base contract a
            // non-zero is_fav leads to removal.
            boolean alreadyFavorite = (is_fav == 0) ? false : true;
            FavoriteItem item = new FavoriteItem();
            item.setId(album_id);
            item.setType(FavoriteType.FAVORITETYPE_ALBUM);
            item.setSortOrder(fromPageId);
            item.setFavorite(alreadyFavorite);
            FavoriteHelper.toggleFavoriteAsync(context, item, handler, true);

            if (!alreadyFavorite) {
                // Logged only when the action adds a favorite, that is, when the album was not
                // favorited before the toggle.
                EventTracker.getInstance().trackAlbumCollection(context, "guess");
            }
        } else { // 连载中
            isSubscribe = (is_subscribe == 0) ? false : true;
            SubscribeItem item = new SubscribeItem();
            item.setId(album_id);
            // The page id goes into the type field here, while the favorite branch puts it into
            // the sort order.
            item.setType(fromPageId);
            item.setSubscribed(isSubscribe);
            SocialActions.subscribe(context, handler, item, false);

            if (!isSubscribe) {
                EventTracker.getInstance().trackSubscriptionAdd(context, "guess");
            }
        }
    }

    @Override
    public void updateStatusValue() {
        // 更新按钮状态
        if (is_end == 1) {
            is_fav = is_fav == 0 ? 1 : 0;
        } else {
            is_subscribe = is_subscribe == 0 ? 1 : 0;
        }
    }

    @Override
    public void toPlay(PlayDataView dataView, Handler handler) {
        // Unlike the FM and vod entries, this method pauses and calls playVod with no isEqual
        // check, even if this list is already playing.
        handler.obtainMessage(MessageCodes.PAUSE_PLAYER).sendToTarget();
        // album_type 1 plays "program_" + program_id and any other value plays "album_" +
        // album_id; for example, album_type 1 with program_id 42 gives "program_42".
        String playListId = (album_type == 1) ? "program_" + program_id : "album_" + album_id;

        PlayParams checkParams = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_DEMAND)
                .setPlayListId(playListId).setVodId(0).build();

        new PlayDataPresenter(checkParams, dataView).playVod();
    }

    /**
     * Holds only a name. Inside this class it shadows the package-level AnchorInfo, so
     * speaker_list is parsed into this type.
     */
    public static class AnchorInfo {
        @Expose
        public String anchor_name;
    }
}
