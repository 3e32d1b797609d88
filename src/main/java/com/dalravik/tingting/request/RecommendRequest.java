/*
 * Holds one page_key string, stored unchanged by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class RecommendRequest extends BaseRequest{
	
	@Expose
	public String page_key;
	
	public RecommendRequest(String page_key) {
		this.page_key = page_key;
	}
}
