/*
 * Sends the single forward_id given to the constructor as an exposed Gson field.
 */
package com.dalravik.tingting.request;

public class DeleteForwardItemRequest extends BaseRequest {
	public DeleteForwardItemRequest(int forward_id)
	{
		this.forward_id = forward_id;
	}
	@com.google.gson.annotations.Expose
	public int forward_id;
}
