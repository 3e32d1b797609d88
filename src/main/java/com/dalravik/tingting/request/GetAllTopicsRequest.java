/*
 * Sends last_time and limit, both int values set by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class GetAllTopicsRequest extends BaseRequest {

	public GetAllTopicsRequest(int last_time, int limit)
	{
		this.last_time = last_time;
		this.limit = limit;
	}
	@Expose
	public int last_time;
	
	@Expose
	public int limit;
}
