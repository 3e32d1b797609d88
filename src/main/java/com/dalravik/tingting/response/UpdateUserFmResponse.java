/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpdateUserFmResponse extends BaseResponse {

    @Expose public UpdateUserFmResult data;

    public class UpdateUserFmResult {
        @Expose public int succ;
    }

}
