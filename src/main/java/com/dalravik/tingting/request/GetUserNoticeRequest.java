/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

/**
 * 获取用户通知
 *
 */
public class GetUserNoticeRequest extends BaseRequest {
	public GetUserNoticeRequest() {
		
	}
}
