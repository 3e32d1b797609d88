/*
 * Gson-mapped response whose data holds the url and path strings returned after a picture upload.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class UpdatePerPicResponse extends BaseResponse {

    @Expose public UpdatePerPicInfo data;

    public class UpdatePerPicInfo {
        @Expose public String url;
        @Expose public String path;
    }

}
