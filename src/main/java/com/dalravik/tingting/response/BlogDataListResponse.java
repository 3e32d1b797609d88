/*
 * Wraps the article list for one area in data, together with the area_id it belongs to.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.BlogInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 按地区的文章列表
 */
public class BlogDataListResponse extends BaseResponse {
	@Expose public FmZzObj data;
	
	public class FmZzObj {
		@Expose public ArrayList<BlogInfo> list;
		@Expose public int area_id;
	}
}
