/*
 * Gson model of one search or tag result item whose type string picks which id and favorite kind
 * its actions use. Whether the item is favorited or subscribed depends on is_end: 1 means
 * favorite, any other value means subscribe. Each state read starts from the server flag (is_fav
 * or is_subscribe equal to 1) and lets the first record in the LocalCacheDao cache override it.
 * The action methods read that state, build an item holding the pre-change state and hand it to
 * FavoriteHelper or SocialActions.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.ShowTime;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SearchTagInfo {

    @Expose
    public int id;

    @Expose
    public String img;

    @Expose
    public String name;

    @Expose
    public String title;

    @Expose
    public long published_time;

    @Expose
    public int album_id;

    @Expose
    public int album_type;

    @Expose
    public int playtimes;

    @Expose
    public ArrayList<Speakers> speakers_info_list;

    @Expose
    public int duration;

    @Expose
    public String type;

    @Expose
    public String recommendation;

    @Expose
    public String face_url;

    @Expose
    public String playlist_id;

    @Expose
    public int user_id;

    @Expose
    public int vod_num;

    @Expose
    public int is_subscribe;

    @Expose
    public int is_fav;

    @Expose
    public int is_showing;

    @Expose
    public int program_id;

    @Expose
    public long last_time;

    @Expose
    public String speaker_status_name;

    @Expose
    public int anchor_id;

    @Expose
    public String program;

    @Expose
    public ArrayList<String> belong_activity_id_list;

    @Expose
    public int belong_album_type;

    @Expose
    public int fans_num;

    @Expose
    public String belong_title;

    @Expose
    public int if_can_download;

    @Expose
    public String top_label_name;

    @Expose
    public ArrayList<ShowTime> show_times;

    @Expose
    public int is_end;

    @Expose
    public String kt_live_url;

    @Expose
    public SecondClass first_class;

    @Expose
    public SecondClass second_class;

    @Expose
    public ArrayList<Tags> tag_list;

    @Expose
    public int belong_album_id;

    @Expose
    public int belong_program_id;

    @Expose
    public int belong_fm_id;

    @Expose
    public String fm_name;

    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds rather
     * than a typed bean.
     */
    @Expose
    public Object playing;//直播中的节目

    /**
     * Covers only id, img, playtimes, published_time, duration, title, type and recommendation,
     * not every field.
     */
    @Override
    public String toString() {
        return " id=" + id + " img=" + img + " playtimes=" + playtimes + " published_time=" + published_time + " duration="+ duration + " title="+title+" type="+type+" recommendation="+ recommendation;
    }

    /**
     * Routes by is_end: 1 goes to favorite, any other value subscribes through SocialActions. The
     * subscription item carries snType as its type and the current state, and the guess
     * subscription event is logged only for a new subscription.
     */
    public void favoriteOrSubscribe(Context context, int snType, Handler mHandler) {

        if (is_end == 1) {
            favorite(context, snType, mHandler);
        } else {
            final boolean is_subscribed = getSubscribeState();

            SubscribeItem item = new SubscribeItem();
            if ("vod".equals(type)) {//单品需要传所属专辑的id
                item.setId(belong_album_id);
            } else {
                item.setId(album_id);
            }
            item.setType(snType);
            item.setSubscribed(is_subscribed);

            SocialActions.subscribe(context, mHandler, item, false);
            if (!is_subscribed){
                EventTracker.getInstance().trackSubscriptionAdd(context,"guess");
            }
        }

    }

    /**
     * The type string picks id and kind: special and fm use id with their own kinds, vod uses
     * belong_album_id as an album, any other type uses album_id as an album. Example: type vod
     * with belong_album_id 42 sends id 42, kind album. snType becomes the sort order, and the
     * collection event is logged only when the item was not yet a favorite.
     */
    public void favorite(Context context, int snType, Handler mHandler) {
        final boolean isFavorite = getFavoriteState();
        FavoriteItem item = new FavoriteItem();
        if ("special".equals(type)) {
            item.setId(id);
            item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
        } else if ("fm".equals(type)) {
            item.setId(id);
            item.setType(FavoriteType.FAVORITETYPE_FM);
        } else if ("vod".equals(type)) {//单品需要传所属专辑的id
            item.setId(belong_album_id);
            item.setType(FavoriteType.FAVORITETYPE_ALBUM);
        } else {
            item.setId(album_id);
            item.setType(FavoriteType.FAVORITETYPE_ALBUM);
        }
        item.setSortOrder(snType);
        item.setFavorite(isFavorite);
        FavoriteHelper.toggleFavoriteAsync(context, item, mHandler, false);
        if (!isFavorite){
            EventTracker.getInstance().trackAlbumCollection(context,"guess");
        }
    }

    /**
     * Uses the same is_end rule as favoriteOrSubscribe, so the state reported matches the action
     * that call would take.
     */
    public boolean getFavoriteOrSubscribeStatu() {
        if (is_end == 1) {
            return getFavoriteState();
        } else {
            return getSubscribeState();
        }
    }

    /**
     * Mirrors favorite's id and kind choice so the state read and the toggle refer to the same
     * record; for vod only the id changes and the kind stays album. A cached row overrides is_fav:
     * is_fav 1 with a cached non-favorite row gives false.
     */
    public boolean getFavoriteState() {
        boolean isFavorite = is_fav == 1;
        int favoriteType = FavoriteType.FAVORITETYPE_ALBUM.getValue();
        int favoriteId = album_id;
        if ("special".equals(type)) {
            favoriteType = FavoriteType.FAVORITETYPE_SPECIAL.getValue();
            favoriteId = id;
        } else if ("fm".equals(type)) {
            favoriteType = FavoriteType.FAVORITETYPE_FM.getValue();
            favoriteId = id;
        } else if ("vod".equals(type)) {//单品需要传所属专辑的id
            favoriteId = belong_album_id;
        } else {
            favoriteId = album_id;
        }
        List<FavoriteItem> items = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFavoriteRecordsBySub(favoriteType, favoriteId, 0);
        if (items != null && items.size() > 0) {
            isFavorite = items.get(0).isFavorite();
        }
        return isFavorite;
    }

    /**
     * Uses belong_album_id for vod and album_id otherwise, matching favoriteOrSubscribe;
     * is_subscribe equal to 1 is the default, and the first cached record, when present, replaces
     * it.
     */
    public boolean getSubscribeState() {
        int albumId;
        boolean mIsSubscribed = is_subscribe == 1;
        if ("vod".equals(type)) {//单品需要传所属专辑的id
            albumId = belong_album_id;
        } else {
            albumId = album_id;
        }
        List<SubscribeItem> items = LocalCacheDao.getInstance(
                TTApplication.getAppContext()).getSubscribeRecordsByAlbum(albumId);
        if (items != null && items.size() > 0) {
            mIsSubscribed = items.get(0).isSubscribed();
        }
        return mIsSubscribed;
    }

}
