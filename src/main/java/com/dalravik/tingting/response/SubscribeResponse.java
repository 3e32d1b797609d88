/*
 * Gson-mapped list of album update entries, each with album id, timestamp and count of new
 * entries.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SubscribeResponse extends BaseResponse {
    @Expose public ArrayList<SubscribedAlbumUpdate> data;

    public class SubscribedAlbumUpdate {
        @Expose public int album_id;
        @Expose public int timestamp;
        @Expose public int new_vod_num;
    }
}
