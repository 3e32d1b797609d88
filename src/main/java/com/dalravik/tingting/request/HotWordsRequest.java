/*
 * Declares nothing beyond BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 获取热词
 *
 */
public class HotWordsRequest extends BaseRequest {
	public HotWordsRequest() {
	}
}
