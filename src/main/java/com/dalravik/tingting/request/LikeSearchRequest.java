/*
 * Sends one string, given at construction, as like_ids.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class LikeSearchRequest extends BaseRequest {
	public LikeSearchRequest(String data)
	{
		this.like_ids = data;
	}
	@Expose
	public String like_ids;

}
