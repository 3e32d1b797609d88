/*
 * Sends a channel id, limit, page and an order string; the constructor's pages argument is stored
 * in page.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class HomeSecNewHotRequest extends BaseRequest {

	public HomeSecNewHotRequest(int channel_id, int limit, int pages,
			String order) {
		this.channel_id = channel_id;
		this.limit = limit;
		this.page = pages;
		this.order = order;
	}
	
	@Expose
	public int channel_id;
	
	@Expose
	public int limit;
	
	@Expose
	public int page;
	
	@Expose
	public String order;
}
