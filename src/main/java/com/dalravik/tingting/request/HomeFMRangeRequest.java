/*
 * Sends an id range string, given at construction, as fm_ids.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class HomeFMRangeRequest extends BaseRequest {
	public HomeFMRangeRequest(String id_range)
	{
		this.fm_ids = id_range;
	}
	
	@Expose
	public String fm_ids;
}
