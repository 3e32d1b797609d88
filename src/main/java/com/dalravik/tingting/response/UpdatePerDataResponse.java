/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpdatePerDataResponse extends BaseResponse {

    @Expose public UpdatePerDataInfo data;

    public class UpdatePerDataInfo {
        @Expose public int succ;
    }

}
