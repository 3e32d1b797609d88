/*
 * Sends an object's type and id for a comment total, together with a type field.
 */
package com.dalravik.tingting.request;

public class CommentTotalRequest extends BaseRequest {
	public CommentTotalRequest()
	{
	}
	public CommentTotalRequest(int obj_type, int obj_id)
	{
		this.obj_type = obj_type;
		this.obj_id = obj_id;
	}
	/**
	 * Every instance sends 1 here, because neither constructor assigns it.
	 */
	@com.google.gson.annotations.Expose
    public int type = 1;
	
	@com.google.gson.annotations.Expose
	public int obj_type;
	
	@com.google.gson.annotations.Expose
	public int obj_id;

}
