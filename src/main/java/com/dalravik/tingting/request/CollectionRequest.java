/*
 * Carries a favorite type, a page number and a page size. limit is private but is still
 * serialized, because Gson reads @Expose fields reflectively.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CollectionRequest extends BaseRequest {
	@Expose
	public int favorite_type;
	@Expose
	public int page;
	@Expose
	private int limit;

	public CollectionRequest(int favorite_type, int page, int limit) {
		super();
		this.favorite_type = favorite_type;
		this.page = page;
		this.limit = limit;
	}
}
