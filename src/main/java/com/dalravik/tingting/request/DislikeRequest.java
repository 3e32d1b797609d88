/*
 * Sends a type string and an object id, both passed straight from the constructor.
 */
package com.dalravik.tingting.request;

public class DislikeRequest extends BaseRequest {

	public DislikeRequest(String type , int objid)
	{
		this.type = type;
		this.objid = objid;
	}
	@com.google.gson.annotations.Expose
	public String type;
	
	@com.google.gson.annotations.Expose
	public int objid;
}
