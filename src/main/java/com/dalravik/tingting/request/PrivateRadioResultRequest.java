/*
 * Page request filtered by a type code and tag_id; constructor order is type, tag, page, limit,
 * and each value is stored unchanged.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateRadioResultRequest extends BaseRequest {

    @Expose public int type;
    @Expose public int tag_id;
    @Expose public int page;
    @Expose public int limit;

    public PrivateRadioResultRequest(int type, int tag_id, int page, int limit) {
        this.type = type;
        this.tag_id = tag_id;
        this.page = page;
        this.limit = limit;

    }
}
