/*
 * Gson-mapped response whose data holds a succ string and a stock integer.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class SuccessResponse extends BaseResponse {

    @Expose public SuccessInfo data;

    public class SuccessInfo {
        @Expose public String succ;
        @Expose public int shuzilm_stock;
    }

}
