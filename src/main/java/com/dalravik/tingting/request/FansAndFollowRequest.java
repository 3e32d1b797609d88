/*
 * Sends a user id with paging. The constructor always sets page, so its initial 1 is replaced,
 * while limit stays at 20.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FansAndFollowRequest extends BaseRequest {
	public FansAndFollowRequest(int view_userid, int page)
	{
		this.view_userid = view_userid;
		this.page = page;
	}
	
	@Expose
    public int view_userid;
	
	@Expose
    public int page = 1;
	
	@Expose
    public int limit = 20;
}
