/*
 * Sends only page and limit, both passed straight from the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class GetRecommTopicsRequest extends
		BaseRequest {

	public GetRecommTopicsRequest(int page, int limit) {
		this.page = page;
		this.limit = limit;
	}

	@Expose
	public int page;

	@Expose
	public int limit;
}
