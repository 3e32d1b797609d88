/*
 * Sends only page and limit, both taken from the constructor as exposed fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmByNetWorkRequest
		extends
		BaseRequest {
	public FmByNetWorkRequest(int page , int limit)
	{
		this.page = page;
		this.limit = limit;
	}
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
