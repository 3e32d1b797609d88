/*
 * Gson-mapped response whose data holds one integer flag, is_show, read from the server.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class ShowLikeResponse extends BaseResponse {

    @Expose public ShowLikeResponseInfo data;

    public class ShowLikeResponseInfo {
        @Expose public int is_show;
    }

}
