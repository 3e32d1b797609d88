/*
 * One home-feed item parsed by Gson, plus logic that resolves and toggles its favourite or
 * subscription state. Each state getter first asks LocalCacheDao for a stored record and falls
 * back to the server's 0/1 flag only when none comes back, so a local record overrides the feed.
 * The type string picks which favourite type and ids are used. recommend_data.is_end picks
 * favouriting over subscribing. The toggle methods read the current state, pass it to
 * FavoriteHelper or SocialActions, and log an analytics event only when that state was false.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.bean.LiveProgramInfo;
import com.dalravik.tingting.bean.ShowTime;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HomeItemInfo {
    @Expose
    public int id;
    @Expose
    public int tpl;
    @Expose
    public String type;
    @Expose
    public HomeRecommendData recommend_data;
    /**
     * Server favourite flag, read as true only when it equals 1, and consulted only when the local
     * cache returns no record.
     */
    @Expose
    public int is_fav;
    @Expose
    public Tags type_tag;
    @Expose
    public ArrayList<Tags> tag_list;

    public static class HomeRecommendData {
        @Expose
        public String face_url;
        @Expose
        public String img;
        @Expose
        public String title;
        @Expose
        public String num;
        @Expose
        public int vod_num;
        /**
         * A value of 1 routes both favoriteOrSubscribe and getFavoriteOrSubscribeStatu to
         * favouriting; any other value routes them to subscribing.
         */
        @Expose
        public int is_end;
        @Expose
        public String speaker_status_name;
        @Expose
        public int playtimes;
        @Expose
        public String name;
        @Expose
        public String name_1;
        @Expose
        public String name_2;
        @Expose
        public String top_label_name;
        @Expose
        public String img_url;
        @Expose
        public String img1_url;
        @Expose
        public String img2_url;
        @Expose
        public String img3_url;
        @Expose
        public int belong_album_type;
        /**
         * Server subscription flag, true only at 1, used by getSubscribeState when no local record
         * exists.
         */
        @Expose
        public int is_subscribe;
        @Expose
        public String program;
        @Expose
        public String playlist_id;
        @Expose
        public int anchor_id;
        @Expose
        public int user_id;
        @Expose
        public String kt_live_url;
        @Expose
        public int belong_fm_id;
        @Expose
        public long last_time;
        @Expose
        public String recommendation;
        @Expose
        public int album_type;
        /**
         * Album key for favourite and subscription lookups on items whose type is not vod.
         */
        @Expose
        public int album_id;
        /**
         * For vod items, the album id used both as the favourite id and as the subscription album.
         */
        @Expose
        public int belong_album_id;
        @Expose
        public int fans_num;
        @Expose
        public int program_id;
        @Expose
        public int is_showing;
        @Expose
        public int genre_id;
        @Expose
        public int duration;
        @Expose
        public ArrayList<String> belong_activity_id_list;
        /**
         * Typed as Object, so Gson fills it with generic maps, lists or primitives rather than a
         * bean.
         */
        @Expose
        public Object playing;
        @Expose
        public String fm_name;
        @Expose
        public SecondClass first_class;
        @Expose
        public SecondClass second_class;
        @Expose
        public LiveProgramInfo living_program;
        @Expose
        public int if_can_download;
        @Expose
        public ArrayList<Speakers> speakers_info_list;
        @Expose
        public String belong_title;
        @Expose
        public int belong_program_id;
        @Expose
        public ArrayList<ShowTime> show_times;
        @Expose
        public long published_time;
    }

    /**
     * Prints only top-level scalars; recommend_data and the tags are left out.
     */
    public String toString() {
        return " id=" + id + " tpl=" + tpl + " type=" + type + " is_fav="
                + is_fav;
    }

    /**
     * Returns the first cached record's flag when the DAO yields any record, otherwise is_fav ==
     * 1. For example, no record and is_fav 1 yields true. The vod branch and the final branch read
     * recommend_data without a null check, so it must be set for those types.
     */
    public boolean getFavoriteState() {
        boolean result = false;
        // The album type is the default and is kept only by the final branch; the other branches
        // overwrite it.
        int favoriteTypeID = FavoriteType.FAVORITETYPE_ALBUM.getValue();
        List<FavoriteItem> list = null;
        // special and fm look up this item's id under their own type. vod looks up the audio type
        // with belong_album_id and id as sub-id. Any other type looks up recommend_data.album_id.
        if ("special".equals(type)) {
            favoriteTypeID = FavoriteType.FAVORITETYPE_SPECIAL.getValue();
            list = LocalCacheDao.getInstance(TTApplication.getAppContext())
                    .getFavoriteRecordsByTypeId(favoriteTypeID, id);
        } else if ("fm".equals(type)) {
            favoriteTypeID = FavoriteType.FAVORITETYPE_FM.getValue();
            list = LocalCacheDao.getInstance(TTApplication.getAppContext())
                    .getFavoriteRecordsByTypeId(favoriteTypeID, id);
        } else if ("vod".equals(type)) {
            favoriteTypeID = FavoriteType.FAVORITETYPE_AUDIO.getValue();
            list = LocalCacheDao.getInstance(TTApplication.getAppContext())
                    .getFavoriteRecordsBySub(favoriteTypeID,
                            recommend_data.belong_album_id, id);
        } else {
        	list = LocalCacheDao.getInstance(TTApplication.getAppContext())
        			.getFavoriteRecordsByTypeId(favoriteTypeID, recommend_data.album_id);
        }
        // Only the first record counts; a null or empty result falls back to the server flag.
        if (list != null && list.size() > 0) {
            result = list.get(0).isFavorite();
        } else {
            result = is_fav == 1 ? true : false;
        }
        return result;
    }

    /**
     * Returns false when recommend_data is null. Otherwise it queries subscriptions by album,
     * using belong_album_id for vod and album_id for other types. For example, a vod item with
     * belong_album_id 12 and no cached record returns is_subscribe == 1.
     */
    public boolean getSubscribeState() {
        boolean result = false;
        if (recommend_data != null) {
            int album_id = recommend_data.album_id;
            if ("vod".equals(type)) {
                album_id = recommend_data.belong_album_id;
            }
            List<SubscribeItem> list = LocalCacheDao.getInstance(
                    TTApplication.getAppContext()).getSubscribeRecordsByAlbum(album_id);
            if (list != null && list.size() > 0) {
                result = list.get(0).isSubscribed();
            } else {
                result = recommend_data.is_subscribe == 1 ? true : false;
            }
        }
        return result;
    }

    /**
     * 已完结项目是否收藏，否则是否订阅
     */
    public boolean getFavoriteOrSubscribeStatu() {
        // Stays false when recommend_data is null, without touching the cache.
        boolean isSubscribe = false;
        if (recommend_data != null) {
            if (recommend_data.is_end == 1) {
                isSubscribe = getFavoriteState();
            } else {
                isSubscribe = getSubscribeState();
            }
        }
        return isSubscribe;
    }


    /**
     * 收藏操作
     */
    public void favorite(final Context mContext, int tag, Handler mSocialHandler) {
        // The state is read before the item is built, so the item carries the state before the
        // toggle, not the desired one.
        final boolean curState = getFavoriteState();

        // Id, sub-id and type mirror the keys queried in getFavoriteState; changing one side
        // without the other would make the getter miss the toggled record.
        FavoriteItem item = new FavoriteItem();
        if ("special".equals(type)) {
            item.setId(id);
            item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
        } else if ("fm".equals(type)) {
            item.setId(id);
            item.setType(FavoriteType.FAVORITETYPE_FM);
        } else if ("vod".equals(type)) {
            item.setId(recommend_data.belong_album_id);
            item.setSubId(id);
            item.setType(FavoriteType.FAVORITETYPE_AUDIO);
        } else {
            item.setId(recommend_data.album_id);
            item.setType(FavoriteType.FAVORITETYPE_ALBUM);
        }
        // The caller's tag is stored as the item's sort order.
        item.setSortOrder(tag);
        item.setFavorite(curState);
        FavoriteHelper.toggleFavoriteAsync(mContext, item, mSocialHandler, false);
        // The event is logged only when the item was not favourited before this call.
        if (!curState) {
		//专辑收藏事件统计
        	EventTracker.getInstance().trackAlbumCollection(mContext, "guess");
        }
    }

    /**
     * 收藏或订阅操作
     */
    public void favoriteOrSubscribe(final Context mContext, int tag, Handler mSocialHandler) {
        // Does nothing when recommend_data is null. Finished items (is_end 1) delegate to
        // favorite; all others build a subscription request keyed like getSubscribeState.
        if (recommend_data != null) {
            if (recommend_data.is_end == 1) {
                favorite(mContext, tag, mSocialHandler);
            } else {
                boolean curState = getSubscribeState();

                SubscribeItem item = new SubscribeItem();
                if ("vod".equals(type)) {
                    item.setId(recommend_data.belong_album_id);
                } else {
                    item.setId(recommend_data.album_id);
                }
                // The tag becomes the subscription item's type, whereas favorite stores it as the
                // sort order.
                item.setType(tag);
                // As in favorite, the request carries the state read just above, before any
                // toggle.
                item.setSubscribed(curState);

                SocialActions.subscribe(mContext, mSocialHandler, item, false);
                if (!curState) {// 订阅事件的统计
                    EventTracker.getInstance().trackSubscriptionAdd(mContext, "guess");
                }

            }
        }
    }

}
