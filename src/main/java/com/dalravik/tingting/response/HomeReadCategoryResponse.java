/*
 * Gson-mapped reply whose data object holds two CategoryInfoItem lists, channel_list and
 * special_list.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HomeReadCategoryResponse extends BaseResponse {
	@Expose
	public CategoryInfo data;

	public class CategoryInfo {
		@Expose
		public ArrayList<CategoryInfoItem> channel_list;
		@Expose
		public ArrayList<CategoryInfoItem> special_list;
	}
}
