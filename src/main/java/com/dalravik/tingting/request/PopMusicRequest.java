/*
 * Page request for one genre_id; constructor order is genre, limit, then page, so (5, 20, 1) sets
 * limit 20 and page 1.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PopMusicRequest extends BaseRequest {

    @Expose public int genre_id;
    @Expose public int limit;
    @Expose public int page;
    public PopMusicRequest(int genre_id, int limit, int page) {
        this.genre_id = genre_id;
        this.limit = limit;
        this.page = page;
    }
}
