/*
 * Page request for one fm_programme_id, built either with an explicit limit or with a
 * return_all_ids string.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateFmVodRequest extends BaseRequest {

    public PrivateFmVodRequest(int fmProgramId, int page, int limit) {
        this.fm_programme_id = fmProgramId;
        this.page = page;
        this.limit = limit;
    }
    /**
     * This form never sets limit, so it keeps the field default of 20.
     */
    public PrivateFmVodRequest(int fmProgramId, int page, String getAllIds){
        this.fm_programme_id=fmProgramId;
        this.page=page;
        this.return_all_ids=getAllIds;
    }

    @Expose public int page;
    @Expose public int fm_programme_id;
    @Expose public  int limit=20;
    @Expose public String return_all_ids;
}
