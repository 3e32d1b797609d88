/*
 * Holds an area id with page and limit paging values, all set once through the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 添加电台, 取得中央台专辑列表
 */
public class TheCentralFmRequest extends BaseRequest {
	
	@Expose public int page = 0;
	@Expose public int limit = 0;
	/**
	 * Private, so only the constructor can set it.
	 */
	@Expose private int area_id = 0;
	
	public TheCentralFmRequest(int area_id, int page, int limit) {
		this.area_id = area_id;
		this.page = page;
		this.limit = limit;
	}
	
}
