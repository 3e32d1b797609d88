/*
 * Sends a single area id, taken from the constructor, as area_id.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class GetFrequencyAgencyRequest extends BaseRequest {

	public GetFrequencyAgencyRequest(int area_id)
	{
		this.area_id = area_id;
	}
	@Expose
	public int area_id;
}
