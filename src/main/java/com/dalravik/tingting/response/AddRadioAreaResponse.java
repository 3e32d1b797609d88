/*
 * Models the FM area tree sent by the server: data holds three top-level groups, and each group
 * has an id, a name and a sub list of leaf areas.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief: FM地区整体数据
 */
public class AddRadioAreaResponse extends BaseResponse {
	@Expose public AddRadioAreaInfo data;

	// 唯一信息的名称和ID
	public class AreaInfo {
		@Expose public int id;		// area_id
		@Expose public String name;	// area_name
	}
	
	/**
	 * The three group classes have identical fields; only the declared field type in
	 * AddRadioAreaInfo ties each one to its key.
	 */
	public class AreaZhongYangInfo {
		@Expose public int id;		// area_id
		@Expose public String name;	// area_name
		@Expose public ArrayList<AreaInfo> sub;
	}
	
	public class AreaShengShiInfo {
		@Expose public int id;		// area_id
		@Expose public String name;	// area_name
		@Expose public ArrayList<AreaInfo> sub;
	}
	
	public class AreaGuoWaiInfo {
		@Expose public int id;		// area_id
		@Expose public String name;	// area_name
		@Expose public ArrayList<AreaInfo> sub;
	}
	
	// 整体区域信息
	public class AddRadioAreaInfo {
		/**
		 * If a group's key is absent, Gson leaves that field null.
		 */
		@Expose public AreaZhongYangInfo zhongyang;
		@Expose public AreaShengShiInfo shengshi;
		@Expose public AreaGuoWaiInfo guowai;
	}
}
