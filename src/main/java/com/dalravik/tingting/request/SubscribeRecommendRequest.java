/*
 * Page-only request; the constructor sets page, and limit keeps its default of 20.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SubscribeRecommendRequest extends BaseRequest {

	public SubscribeRecommendRequest(int page) {
		this.page = page;
	}
	@Expose public int page;
	@Expose public int limit = 20;
}
