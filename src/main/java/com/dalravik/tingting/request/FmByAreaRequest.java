/*
 * Sends an area id with page and limit. area_id is private with no accessor, so it leaves the
 * object only through serialization.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmByAreaRequest extends BaseRequest {
	public FmByAreaRequest(int areaid , int page , int limit)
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
