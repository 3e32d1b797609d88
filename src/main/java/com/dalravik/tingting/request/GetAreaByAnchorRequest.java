/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

/**
 * 按主播地区分类
 *
 */
public class GetAreaByAnchorRequest extends BaseRequest {

	public GetAreaByAnchorRequest() {
	}
}
