/*
 * Holds an interest did with page and limit paging values, all set through the single constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief: 类别专辑列表请求
 */
public class TypeALLResultRequest extends BaseRequest {
	
	// 整形的兴趣did
	@Expose public int did=0;
	
	// 分页显示
	@Expose public int page = 0;
	
	// 分页显示每页显示的列表数
	@Expose public int limit=0;
	
	public TypeALLResultRequest(int did, int page, int limit) {
		this.did = did;
		this.page = page;
		this.limit = limit;
	}
}
