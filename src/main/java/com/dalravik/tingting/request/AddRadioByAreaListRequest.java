/*
 * Carries an area id, a page number and a page size, along with the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AddRadioByAreaListRequest extends BaseRequest {
	@Expose
	public int area;
	@Expose
	public int page;
	@Expose
	public int limit;
	
	
	
	public AddRadioByAreaListRequest(int area, int page, int limit) {
		super();
		this.area = area;
		this.page = page;
		this.limit = limit;
	}
	
	
}
