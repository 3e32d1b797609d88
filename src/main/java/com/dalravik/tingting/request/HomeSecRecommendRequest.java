/*
 * Sends a channel id, limit and page; the constructor's pages argument is stored in page.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class HomeSecRecommendRequest extends BaseRequest {

	public HomeSecRecommendRequest(int channel_id ,int limit, int pages) {
		this.channel_id = channel_id;
		this.limit = limit;
		this.page = pages;
	}
	
	@Expose
	public int channel_id;
	
	@Expose
	public int limit;
	
	@Expose
	public int page;
}
