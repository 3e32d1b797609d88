/*
 * Gson model of a reply whose data holds only a succ integer.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class ProgramChangeVodNameResponse extends BaseResponse {

    @Expose
    public ProgramChangeVodNameResult data;

    public class ProgramChangeVodNameResult {
        @Expose
        public int succ;
    }
}
