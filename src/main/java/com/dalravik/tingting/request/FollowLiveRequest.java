/*
 * Sends an object type string and an object id, both passed straight from the constructor.
 */
package com.dalravik.tingting.request;

public class FollowLiveRequest extends BaseRequest {
	public FollowLiveRequest(String object_type, int object_id)
	{
		this.object_id = object_id;
		this.object_type = object_type;
	}
	
	@com.google.gson.annotations.Expose
	public int object_id;
	
	@com.google.gson.annotations.Expose
	public String object_type;
}
