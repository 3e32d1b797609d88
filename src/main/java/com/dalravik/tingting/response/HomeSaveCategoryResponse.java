/*
 * Gson-mapped reply whose data holds an integer succ and the CategoryInfoItem list under setting.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HomeSaveCategoryResponse extends BaseResponse {
	@Expose
	public CategoryInfo data;

	public class CategoryInfo {
		@Expose
		public int succ;
		@Expose
		public ArrayList<CategoryInfoItem> setting;
	}
}
