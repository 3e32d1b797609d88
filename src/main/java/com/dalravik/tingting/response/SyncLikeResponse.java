/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class SyncLikeResponse extends BaseResponse {

    @Expose public SyncLikeResponseInfo data;

    public class SyncLikeResponseInfo {
        @Expose public int succ;
    }

}
