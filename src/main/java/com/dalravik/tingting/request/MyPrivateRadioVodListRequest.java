/*
 * Page request for one user_fm_id; the constructor stores page and limit as given, so page 2 with
 * limit 20 stays exactly that.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * MyPrivateRadioVodListRequest
 * 获取位置专辑列表
 */
public class MyPrivateRadioVodListRequest extends BaseRequest {
    @Expose
    public int page;
    @Expose
    public int limit;
    @Expose
    public int user_fm_id;

    public MyPrivateRadioVodListRequest(int user_fm_id, int page, int limit) {
        this.user_fm_id = user_fm_id;
        this.page = page;
        this.limit = limit;
    }
}
