/*
 * Gson-mapped response whose data holds a single integer succ result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpTopProgramResponse extends BaseResponse {

    @Expose public UpTopProgram data;

    public class UpTopProgram {
        @Expose public int succ;
    }

}
