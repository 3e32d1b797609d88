/*
 * Gson-mapped reply whose data holds CategoryItem entries under class_list, plain strings under
 * day_list, and CommonInfo entries under area_list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CommonInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

//直播配置信息
public class LiveCategoryConfigResponse extends BaseResponse {
	@Expose
	public LiveCategoryConfig data;

	public static class LiveCategoryConfig {
		@Expose
		public ArrayList<CategoryItem> class_list;
		@Expose
		public ArrayList<String> day_list;
		@Expose
		public ArrayList<CommonInfo> area_list;
	}
}
