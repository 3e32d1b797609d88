/*
 * Wraps a list of area tag items in data, reusing RadioTypeResponse.GuangboItemTags.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief: 通过地区组装文章信息
 */
public class BlogAreaResponse extends BaseResponse {
	@Expose public AreaObj data;
	
	public class AreaObj {
		@Expose public ArrayList<RadioTypeResponse.GuangboItemTags> list;
	}
}
