/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

public class DeleteForwardClearRequest extends BaseRequest {
	public DeleteForwardClearRequest()
	{
		
	}
}
