/*
 * Gson-mapped list of the user's subscribed albums with update counts, speaker names and download
 * flag; the response and its inner types are Serializable so they can be passed whole between
 * components. Each album can also send a subscribe request for itself.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscribeGetResponse extends BaseResponse implements Serializable {
    @Expose public ArrayList<SubscribedAlbum> data;

    public class SubscribedAlbum implements Serializable {
        @Expose public String cover_url;
        @Expose public String title;
        @Expose public int album_id;
        @Expose public int album_type;
        @Expose public int fm_id;
        @Expose public String fm_name;
        @Expose public int is_end;
        /**
         * Integer timestamp paired with new_vod_num, the count of new entries for the album.
         */
        @Expose public int timestamp;
        @Expose public int new_vod_num;
        @Expose public String performer;
        @Expose public ArrayList<AnchorInfo> speakers_name_list;
        @Expose public int program_id;
        @Expose public String speaker_status_name;
        @Expose public int if_can_download;

        /**
         * Unlike SpecialTopicsInfo, no cached status is read: the item always carries subscribed
         * set to true, the album_id as its id and sort_order as its type, and the final argument
         * to SocialActions is true. No analytics event is sent here.
         */
        public void favoriteOrSubscribe(Context context, int sort_order, Handler handler) {
            boolean subscribeStatu = true;
            SubscribeItem subscribeItem = new SubscribeItem();
            subscribeItem.setId(album_id);
            subscribeItem.setType(sort_order);
            subscribeItem.setSubscribed(subscribeStatu);
            SocialActions.subscribe(context, handler, subscribeItem, true);
        }
    }

    public class AnchorInfo implements Serializable {
        @Expose public int id;
        @Expose public String name;
    }
}
