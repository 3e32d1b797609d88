/*
 * Gson-mapped page of recommended albums: paging counters plus the recommended items with cover,
 * class, performers, subscribe state and counts.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.SubscribeInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SubscribeRecommendResponse extends BaseResponse {
    @Expose public AlbumRecommend data;

    public class AlbumRecommend {
        @Expose public int page;
        @Expose public int total_records;
        @Expose public int total_page;
        @Expose public int limit;
        /**
         * Gson maps this field by its exact name, so renaming it changes which JSON key is read.
         */
        @Expose public ArrayList<RecommendItem> recmmend_list;
    }

    public class RecommendItem {
        @Expose public int album_id;
        @Expose public String covers_url;
        @Expose public String content_type;
        @Expose public String content_class_name;
        @Expose public int content_class_id;
        @Expose public String performer_type;
        @Expose public ArrayList<SubscribeInfo> performer;
        @Expose public int program_id;
        @Expose public String host;
        /**
         * JSON boolean, unlike the 0/1 integer flags in other responses.
         */
        @Expose public boolean is_subscribe;
        /**
         * Position value sent with each item; the list order as parsed is the order the JSON
         * gives.
         */
        @Expose public int pos_index;
        @Expose public String title;
        @Expose public int subscribe_times;
        @Expose public int album_type;
    }
}
