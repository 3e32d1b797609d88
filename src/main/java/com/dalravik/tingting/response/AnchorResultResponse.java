/*
 * Models host search results: data is a list of Anchor entries, each with follow and fan state, a
 * fan count, names, images, a type value and a list of id and name category pairs. Anchor also
 * implements DiscoverBean.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.DiscoverBean;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 主播搜索结果
 */
public class AnchorResultResponse extends BaseResponse {


	/**
	 * One category entry listed under an Anchor.
	 */
	public class AnchorItem {
		@Expose public int id;
		@Expose public String name;
	}

	public class Anchor implements DiscoverBean {
		@Expose public int userid;   // 主播的userId
		@Expose public boolean is_follow;			
		@Expose public boolean is_fans;	
		@Expose public int    fans_num;
		@Expose public String nickname;  // 主播的名称
		@Expose public String radio_name; // 主播的电台名称
		@Expose public String cover_url; // 电台的封面
		@Expose public String face_url; // 头像
		@Expose public ArrayList<AnchorItem> list; // 分类
		@Expose public int type;
		
	}
	
	@Expose public ArrayList<Anchor> data;
}
