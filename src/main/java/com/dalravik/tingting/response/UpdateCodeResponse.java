/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpdateCodeResponse extends BaseResponse {

    @Expose public UpdateCodeResponseInfo data;

    public class UpdateCodeResponseInfo {
        @Expose public int succ;
    }

}
