/*
 * Gson model of the push channel reply; data holds a channel_id string.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class PushGetChannelIdResponse extends BaseResponse {
    @Expose
    public ChannelInfo data;

    public class ChannelInfo {
        @Expose
        public String channel_id;
    }

}
