/*
 * Page request for one userid; the constructor takes userid, page and limit in that order.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateRadioListRequest extends BaseRequest {

    public PrivateRadioListRequest(int userid, int page, int limit) {
        this.userid = userid;
        this.page = page;
        this.limit = limit;
    }

    @Expose public int userid;
    @Expose public int page;
    @Expose public int limit;


}
