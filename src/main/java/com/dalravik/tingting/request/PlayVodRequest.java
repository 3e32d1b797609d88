/*
 * Pairs vod_id with album_id; the constructor takes the vod id first, so (7, 3) gives vod_id 7,
 * album_id 3.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PlayVodRequest extends BaseRequest{

    @Expose public int album_id;
    @Expose public int vod_id;
    public PlayVodRequest(int id,int albumid) {
        this.album_id = albumid;
        this.vod_id = id;
    }

}
