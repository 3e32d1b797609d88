/*
 * Declares nothing beyond BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 按传播类型分类
 *
 */
public class GetTypeRequest extends BaseRequest {
	public GetTypeRequest() {
	}
}
