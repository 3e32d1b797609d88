/*
 * Carries an area id, a page number and a page size on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class BlogDataListRequest extends BaseRequest {
	@Expose
	public int area_id;
	@Expose
	public int page;
	@Expose
	public int limit;

	

	public BlogDataListRequest(int area_id, int page, int limit) {
		super();
		this.area_id = area_id;
		this.page = page;
		this.limit = limit;
	}
	
	
	
	
}
