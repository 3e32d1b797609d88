/*
 * Maps a reply whose data object holds a list of integer ids, boxed as Integer because generic
 * lists cannot hold int.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class FMAllIdResponse extends BaseResponse {

    public class FMAllIdInfo {

        @Expose
        public List<Integer> ids;
    }

    @Expose
    public FMAllIdInfo data;
}
