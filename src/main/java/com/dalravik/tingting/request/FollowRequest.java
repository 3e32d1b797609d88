/*
 * Sends one user id, stored as follow_userid.
 */
package com.dalravik.tingting.request;

public class FollowRequest extends BaseRequest {

	public FollowRequest(int userid)
	{
		this.follow_userid = userid;
	}
	
	@com.google.gson.annotations.Expose
	public int follow_userid;
}
