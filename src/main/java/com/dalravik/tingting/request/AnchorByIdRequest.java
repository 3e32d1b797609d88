/*
 * Carries an anchor_type with a page number and page size. anchor_type is private, so it can only
 * be set through the constructor, yet Gson still serializes it.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AnchorByIdRequest extends BaseRequest {
	
	@Expose
	private int anchor_type;
	@Expose
	public int page;
	@Expose
	public int limit;
	
	public AnchorByIdRequest(int anchor_type,int page,int limit) {
		super();
		this.anchor_type = anchor_type;
		this.page = page;
		this.limit = limit;
	}
	
}
