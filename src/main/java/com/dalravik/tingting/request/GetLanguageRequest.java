/*
 * Declares nothing beyond BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 按语言分类
 *
 */
public class GetLanguageRequest extends BaseRequest {
	public GetLanguageRequest() {
	}
}
