/*
 * Gson-mapped paged reply: data holds integer total_page and total alongside a list of HomeSecInfo
 * entries.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 首页二级页面推荐返回类
 * 
 */
public class HomeSecRecommendResponse extends BaseResponse {

	@Expose
	public HomeSecRecommendInfo data;

	public static class HomeSecRecommendInfo {
		@Expose
		public int total_page;
		@Expose
		public int total;
		@Expose
		public ArrayList<HomeSecInfo> list;
	}
}
