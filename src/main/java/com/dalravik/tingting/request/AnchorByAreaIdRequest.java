/*
 * Carries an area id with a page number and page size. area_id is private but is still serialized
 * through @Expose, because Gson reads fields reflectively.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AnchorByAreaIdRequest extends BaseRequest {
	
	@Expose
	private int area_id;
	@Expose
	public int page;
	@Expose
	public int limit;
	
	public AnchorByAreaIdRequest(int area_id,int page,int limit) {
		super();
		this.area_id = area_id;
		this.page = page;
		this.limit = limit;
	}
	
}
