/*
 * Wraps one exposed int, last_request_time, which the constructor sets from its single argument.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class MusicRecommentRequest extends BaseRequest {

    @Expose
    public int last_request_time;

    public MusicRecommentRequest(int lastTime) {
        this.last_request_time = lastTime;
    }


}
