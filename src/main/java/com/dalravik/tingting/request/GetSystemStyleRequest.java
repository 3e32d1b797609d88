/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

/**
 * 获取系统风格
 * 
 * 
 */
public class GetSystemStyleRequest extends BaseRequest {
	public GetSystemStyleRequest() {
	}
}
