/*
 * Carries a status value with a page number and page size on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CollectionRadioResultRequest extends BaseRequest {
	@Expose
	public int status;
	@Expose
	public int page;
	@Expose
	public int limit;
	

	public CollectionRadioResultRequest(int status, int page, int limit) {
		super();
		this.status = status;
		this.page = page;
		this.limit = limit;
	}
	
	
	
	
}
