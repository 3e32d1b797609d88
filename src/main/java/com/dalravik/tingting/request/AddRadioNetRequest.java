/*
 * Carries only a page number and a page size on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AddRadioNetRequest extends BaseRequest {
	@Expose
	public int page;
	@Expose
	public int limit;

	
	
	public AddRadioNetRequest(int page, int limit) {
		super();
		this.page = page;
		this.limit = limit;
	}
	
}
