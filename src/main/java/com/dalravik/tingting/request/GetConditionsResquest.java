/*
 * Declares nothing beyond BaseRequest; it differs only by type.
 */
package com.dalravik.tingting.request;

/**
 * 按节目内容分类
 *
 */
public class GetConditionsResquest extends BaseRequest {
	public GetConditionsResquest() {
	}
}
