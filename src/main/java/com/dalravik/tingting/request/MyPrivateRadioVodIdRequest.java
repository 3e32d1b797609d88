/*
 * Page request keyed by user_fm_id with page and limit, plus a return_all_ids string stored
 * unchanged.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 获取位置专辑列表中所有的id
 */
public class MyPrivateRadioVodIdRequest extends BaseRequest {
    @Expose
    public int page;
    @Expose
    public int limit;
    @Expose
    public int user_fm_id;
    @Expose
    public String return_all_ids;

    /**
     * Argument order is user_fm_id, page, limit, return_all_ids, which differs from the field
     * order, so positional calls must follow this list.
     */
    public MyPrivateRadioVodIdRequest(int user_fm_id, int page, int limit, String return_all_ids) {
        this.user_fm_id = user_fm_id;
        this.page = page;
        this.limit = limit;
        this.return_all_ids = return_all_ids;
    }
}
