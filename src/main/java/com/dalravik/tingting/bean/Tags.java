/*
 * Gson-mapped tag id and name, used as the elements of tag_list in RecommendInfo and Topic.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class Tags {
	@Expose
	public int tag_id;
	@Expose
	public String tag_name;
}
