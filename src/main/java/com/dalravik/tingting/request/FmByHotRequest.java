/*
 * Sends an area id, page and limit. area_id is private with no accessor, so only serialization
 * reads it.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmByHotRequest extends BaseRequest {
	public FmByHotRequest(int areaid , int page , int limit)
	{
		this.area_id = areaid;
		this.page = page;
		this.limit = limit;
	}
	@Expose
    private int area_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
