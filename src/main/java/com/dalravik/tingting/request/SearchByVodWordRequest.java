/*
 * Keyword search with paging, scoped to a user_fm_id and optionally to an fm_programme_id.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchByVodWordRequest extends BaseRequest{
	
    @Expose public String keyword;
    @Expose public int page;
    @Expose public int limit;
    @Expose public int user_fm_id;
    @Expose public int fm_programme_id;
	
    /**
     * Leaves fm_programme_id at 0; the five-argument form below also sets it.
     */
    public SearchByVodWordRequest(String keyword, int page, int limit, int user_fm_id) {
    	this.keyword = keyword;
    	this.page = page;
    	this.limit = limit;
    	this.user_fm_id = user_fm_id;
    }
    
    public SearchByVodWordRequest(String keyword, int page, int limit, int user_fm_id, int fm_programme_id) {
    	this.keyword = keyword;
    	this.page = page;
    	this.limit = limit;
    	this.user_fm_id = user_fm_id;
    	this.fm_programme_id = fm_programme_id;
    }
	
}
