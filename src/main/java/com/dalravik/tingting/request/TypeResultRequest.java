/*
 * Holds an interest did, a sort order string and page and limit paging values, filled by one of
 * two constructors.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief: 类别专辑列表请求
 */
public class TypeResultRequest extends BaseRequest {
	
	// 整形的兴趣did
	@Expose public int did=0;
	
	// 排序方式
	@Expose public String order;
	
	// 分页显示
	@Expose public int page = 0;
	
	// 分页显示每页显示的列表数
	@Expose public int limit=0;
	
	public TypeResultRequest(int did, String order, int page, int limit) {
		this.did = did;
		this.order = order;
		this.page = page;
		this.limit = limit;
	}
	
	/**
	 * Leaves order null; use the four-argument form to give a sort order.
	 */
	public TypeResultRequest(int did, int page, int limit) {
		this.did = did;
		this.page = page;
		this.limit = limit;
	}
}
