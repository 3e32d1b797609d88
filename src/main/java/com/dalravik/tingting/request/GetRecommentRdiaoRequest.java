/*
 * Sends a style id, from the constructor's infoId, plus page and limit. style_id and limit are
 * private with no accessors.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 推荐私人电台
 * 
 * 
 */
public class GetRecommentRdiaoRequest extends BaseRequest {
	public GetRecommentRdiaoRequest(int infoId,int page,int limit) {
		this.page = page;
		this.limit = limit;
		this.style_id = infoId;
	}
	
	@Expose
	private int style_id;
	
	@Expose
	public int page;
	
	@Expose
	private int limit;
}
