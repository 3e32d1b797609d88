/*
 * Sends a user id as view_userid, with page and limit.
 */
package com.dalravik.tingting.request;

public class ForwardAddFollwersRequest extends BaseRequest {
	public ForwardAddFollwersRequest(int userid,int page,int limit)
	{
		this.view_userid = userid;
		this.page = page;
		this.limit = limit;
	}
	
	@com.google.gson.annotations.Expose
	public int view_userid;
	
	@com.google.gson.annotations.Expose
	public int page;
	
	/**
	 * Starts at 1000, but the only constructor always replaces it with the caller's limit.
	 */
	@com.google.gson.annotations.Expose
	public int limit = 1000;
}
