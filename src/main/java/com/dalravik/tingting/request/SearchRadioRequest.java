/*
 * A radio search request holding the keyword and the paging values, each field marked @Expose for
 * Gson.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchRadioRequest extends BaseRequest{

	@Expose public String keyword;
	@Expose public int page;
	@Expose public int limit;

	public SearchRadioRequest(String keyword, int page, int limit) {
		this.keyword = keyword;
		this.page = page;
		this.limit = limit;
	}
}
