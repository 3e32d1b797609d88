/*
 * Sends the constructor's user_id as view_userid, along with page and limit, as exposed Gson
 * fields.
 */
package com.dalravik.tingting.request;

public class GetUserForwardListRequest extends BaseRequest {

	public GetUserForwardListRequest(int user_id, int page , int limit)
	{
		this.page = page;
		this.limit = limit;
		this.view_userid = user_id;
	}
	
	@com.google.gson.annotations.Expose
    public int view_userid;
	
	@com.google.gson.annotations.Expose
	public int page;
	
	@com.google.gson.annotations.Expose
	public int limit;
}
