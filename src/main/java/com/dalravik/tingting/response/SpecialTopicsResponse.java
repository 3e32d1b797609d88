/*
 * Maps a special-topic page from JSON: page counters, the topic's own detail, and its item list,
 * where each SpecialTopicsInfo can also favourite, subscribe and report its status. For an item,
 * info.is_end picks the path: 1 goes to the favourite methods, anything else to the subscribe
 * methods, and a null info makes both the action and the status a no-op or false. Status reads
 * prefer the first matching record in the LocalCacheDao cache over the server flags, so a local
 * change outranks the JSON. Each action reads the current status first, puts it in the item handed
 * to FavoriteHelper or SocialActions, and fires an analytics event only when that status was
 * false.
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

public class SpecialTopicsResponse extends BaseResponse {

    @Expose public SpecialTopicsItemInfo data;

    /**
     * Top-level data: paging fields, the topic header in special_detail, its entries in list, and
     * the topic's own is_favorite flag.
     */
    public static class SpecialTopicsItemInfo {
        @Expose public int page_num;
        @Expose public int page_limit;
        @Expose public int total;
        @Expose public SpecialDetail special_detail;
        @Expose public ArrayList<SpecialTopicsInfo> list;
        @Expose public int is_favorite;
    }

    public static class SpecialDetail {
        @Expose public String recommendation;
        @Expose public String title;
        @Expose public String style_name;
        @Expose public String publish_admin_name;
        @Expose public int play_times;
        @Expose public String mtime;
        @Expose public String publish_time;
        @Expose public String small_cover_base_url;
        @Expose public int special_id;
        @Expose public int style_id;
        @Expose public String intro;
        @Expose public String cover_base_url;
    }

    public static class ProgramInfo {
        @Expose public int album_id;
        @Expose public int album_type;
        @Expose public ArrayList<Integer> anchors_list;
        @Expose public String et;
        @Expose public int fm_id;
        /**
         * Nests the same type, so each program may point to the next one and Gson builds the chain
         * as deep as the JSON goes.
         */
        @Expose public ProgramInfo next_program_info;
        @Expose public int program_id;
        @Expose public String program_name;
        @Expose public String st;
    }

    public static class SpecialTopicsInfo {
        @Expose public String recommendation;
        @Expose public String name;
        @Expose public String type;
        @Expose public String title;
        @Expose public String mtime;
        @Expose public String ctime;
        @Expose public int genre_id;
        /**
         * Per-item detail; every status and routing method below returns false or does nothing
         * while this is null, except the FM pair, which never reads it.
         */
        @Expose public SpecilaTopicsInfoDetail info;
        @Expose public int content_id;
        @Expose public ProgramInfo program;
        @Expose public String num;
        @Expose public SecondClass first_class;
        @Expose public int special_id;
        @Expose public int vod_album_id;
        @Expose public String cover_base_url;
        /**
         * Id used for every cache lookup and every favourite or subscribe request made by this
         * item.
         */
        @Expose public int pub_id;
        /**
         * Item-level favourite flag, used only by getFMFavoriteState; the album and special path
         * falls back to info.is_fav instead.
         */
        @Expose public int is_fav;

        /**
         * Example: is_end 1 calls favorite, is_end 0 or any other value calls subscribe, and a
         * null info skips both.
         */
        public void favoriteOrSubscribe(Context context, int source, Handler handler) {
            if (info != null) {
                if (info.is_end == 1) {
                    favorite(context, source, handler);
                } else {
                    subscribe(context, source, handler);
                }
            }
        }

        /**
         * Mirrors favoriteOrSubscribe's routing so the status shown matches the action a tap would
         * run.
         */
        public boolean getFavoriteOrSubscribeStatu() {
            if (info != null) {
                if (info.is_end == 1) {
                    return getFavoriteState();
                } else {
                    return getSubscribeStatu();
                }
            }
            return false;
        }

        public  boolean getFMFavoriteState() {
            boolean isFavorite = false;
            // Looks up FM-type favourite records for pub_id; the cached record wins when present,
            // so a local toggle shows before the server flag catches up.
            List<FavoriteItem> favoriteItem = LocalCacheDao.getInstance(TTApplication.getAppContext())
                    .getFavoriteRecordsBySub(FavoriteType.FAVORITETYPE_FM.getValue(), pub_id, 0);
            if (favoriteItem != null && favoriteItem.size() > 0) {
                isFavorite = favoriteItem.get(0).isFavorite();
            } else {
                // With no cached record, is_fav 1 means favourited and any other value means not.
                isFavorite = (is_fav == 1) ? true : false;
            }
            return isFavorite;
        }

        /**
         * Not reached through favoriteOrSubscribe; callers pick this FM path directly, and it
         * works even when info is null.
         */
        public void fmFavorite(Context context, int source, Handler handler) {
            boolean favoriteStatu = getFMFavoriteState();
            final FavoriteItem item = new FavoriteItem();
            item.setId(pub_id);
            item.setType(FavoriteType.FAVORITETYPE_FM);
            item.setSortOrder(source);
            item.setFavorite(favoriteStatu);
            FavoriteHelper.toggleFavoriteAsync(context, item, handler, false);
            // The collection event fires only when the item was not a favourite before this call.
            if (favoriteStatu == false) {
                EventTracker.getInstance().trackAlbumCollection(context, "guess");
            }
        }

        public void favorite(Context context, int source, Handler handler) {
            boolean favoriteStatu = getFavoriteState();
            final FavoriteItem item = new FavoriteItem();
            // Type must match the one getFavoriteState queries with, or the cached status and the
            // toggled record would differ; any type other than "special", null included, counts as
            // album.
            if ("special".equals(type)) {
                item.setType(FavoriteType.FAVORITETYPE_SPECIAL);
            } else {
                item.setType(FavoriteType.FAVORITETYPE_ALBUM);
            }
            item.setId(pub_id);
            item.setSortOrder(source);
            item.setFavorite(favoriteStatu);
            FavoriteHelper.toggleFavoriteAsync(context, item, handler, false);
            if (favoriteStatu == false) {
                EventTracker.getInstance().trackAlbumCollection(context, "guess");
            }
        }

        public void subscribe(Context context, int source, Handler handler) {
            boolean isSubscribe = getSubscribeStatu();
            SubscribeItem subscribeItem = new SubscribeItem();
            subscribeItem.setId(pub_id);
            // The caller's source value goes into the type field here, while favorite puts it into
            // the sort order.
            subscribeItem.setType(source);
            subscribeItem.setSubscribed(isSubscribe);
            SocialActions.subscribe(context, handler, subscribeItem, false);
            if (isSubscribe == false) {
                EventTracker.getInstance().trackSubscriptionAdd(context, "guess");
            }
        }

        public boolean getFavoriteState() {
            boolean isFavorites = false;
            // Returns false without a cache lookup when info is null, even though the lookup
            // itself only needs pub_id.
            if (info != null) {
                int favoriteType = FavoriteType.FAVORITETYPE_ALBUM.getValue();
                if ("special".equals(type)) {
                    favoriteType = FavoriteType.FAVORITETYPE_SPECIAL.getValue();
                }
                List<FavoriteItem> favoriteItem = LocalCacheDao.getInstance(TTApplication.getAppContext())
                        .getFavoriteRecordsBySub(favoriteType, pub_id, 0);
                if (favoriteItem != null && favoriteItem.size() > 0) {
                    isFavorites = favoriteItem.get(0).isFavorite();
                } else {
                    isFavorites = (info.is_fav == 1) ? true : false;
                }
            }
            return isFavorites;
        }

        public boolean getSubscribeStatu() {
            boolean isSubscribe = false;
            if (info != null) {
                List<SubscribeItem> sub = LocalCacheDao.getInstance(TTApplication.getAppContext())
                        .getSubscribeRecordsByAlbum(pub_id);
                if (sub != null && sub.size() > 0) {
                    isSubscribe = sub.get(0).isSubscribed();
                } else {
                    isSubscribe = (info.is_subscribe == 1) ? true : false;
                }
            }

            return isSubscribe;
        }
    }

    /**
     * Detail block of one topic item; is_end, is_fav and is_subscribe drive the status logic in
     * SpecialTopicsInfo, while the other fields are plain display data.
     */
    public static class SpecilaTopicsInfoDetail {
        @Expose public String album_title;
        @Expose public String cover_base_url;
        @Expose public String duration_fmt;
        @Expose public int is_subscribe;
        @Expose public String speaker_status_name;
        @Expose public int belong_album_id;
        @Expose public int play_times;
        @Expose public int if_can_download;
        @Expose public int album_type;
        @Expose public int id;
        @Expose public int is_showing;
        @Expose public int belong_program_id;
        @Expose public int belong_album_type;
        @Expose public int vod_num;
        @Expose public String belong_title;
        @Expose public int is_end;
        @Expose public int program_id;
        @Expose public int is_fav;
        @Expose public SecondClass first_class;
        @Expose public SecondClass second_class;
        @Expose public int fm_id;
        @Expose public ArrayList<Tags> tag_list;
        @Expose public ArrayList<Speakers> speakers_info_list;
        @Expose public ArrayList<ShowTime> show_times;
    }
}
