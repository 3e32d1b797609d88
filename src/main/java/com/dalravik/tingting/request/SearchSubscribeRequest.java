/*
 * Keyword search with page and limit, plus an optional end_type string.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchSubscribeRequest extends BaseRequest{
    @Expose public String end_type;

	@Expose public String keyword;
	@Expose public int page;
	@Expose public int limit;
	/**
	 * Leaves end_type null; the four-argument form is otherwise identical and also sets it.
	 */
	public SearchSubscribeRequest(String keyword, int page, int limit) {
		this.keyword = keyword;
		this.page = page;
		this.limit = limit;
	}

    public SearchSubscribeRequest(String keyword, int page, int limit,String end_type) {
        this.keyword = keyword;
        this.page = page;
        this.limit = limit;
        this.end_type=end_type;
    }
}
