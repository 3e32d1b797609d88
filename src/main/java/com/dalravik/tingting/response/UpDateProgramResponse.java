/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpDateProgramResponse extends BaseResponse {

    @Expose public UpDateProgramResult data;

    public class UpDateProgramResult {
        @Expose public int succ;
    }

}
