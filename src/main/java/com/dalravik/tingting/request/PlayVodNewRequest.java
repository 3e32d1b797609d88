/*
 * Pairs vod_id with a playlist_id string; the constructor takes the int id first, then the
 * playlist.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PlayVodNewRequest extends BaseRequest{

    @Expose public String playlist_id;
    @Expose public int vod_id;
    public PlayVodNewRequest(int id,String playlist_id) {

        this.vod_id = id;
        this.playlist_id = playlist_id;
    }

}
