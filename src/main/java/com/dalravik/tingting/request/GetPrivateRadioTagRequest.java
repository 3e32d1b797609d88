/*
 * Declares nothing beyond BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 获取私人电台标签
 * 
 * 
 */
public class GetPrivateRadioTagRequest extends BaseRequest {
	public GetPrivateRadioTagRequest() {
	}
	}
