/*
 * Gson model of a private radio list deletion reply; data holds one succ integer.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class PrivateRadioListDelItemResponse extends BaseResponse {

    @Expose
    public DelPrivateRadioResult data;

    public class DelPrivateRadioResult {
        @Expose
        public int succ;
    }
}
