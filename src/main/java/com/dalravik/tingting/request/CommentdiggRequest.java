/*
 * Sends a digg on one comment. The type is always "comment" and the id comes from the caller.
 */
package com.dalravik.tingting.request;

public class CommentdiggRequest extends BaseRequest{
	@com.google.gson.annotations.Expose
	public String type;
    public CommentdiggRequest(int id)
    {
    	this.type  = "comment";
    	this.id = id;
    }
    
    @com.google.gson.annotations.Expose
    public int id;
}
