/*
 * Page request for one tag_id; the constructor order of tag, page, limit matches the field order.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SearchTagRequest extends BaseRequest{
	@Expose public int tag_id;
	@Expose public int page;
	@Expose public int limit;

	public SearchTagRequest(int tag_id, int page, int limit){
		this.tag_id = tag_id;
		this.page = page;
		this.limit = limit;
	}
}
