/*
 * Adds no fields or logic to BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 获取所有FMid 
 *
 */
public class FMAllIdRequest extends BaseRequest {

	public FMAllIdRequest()
	{
	}
}
