/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

/**
 * 按地区分类
 *
 */
public class GetCountryRequest extends BaseRequest {
	public GetCountryRequest() {
	}
}
