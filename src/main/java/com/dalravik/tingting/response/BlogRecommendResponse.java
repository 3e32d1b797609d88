/*
 * Models recommended topics as groups: data holds a list of groups, each with a podcast type id
 * and name and its own BlogInfo list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.BlogInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 话题推荐
 */
public class BlogRecommendResponse extends BaseResponse {
	@Expose public BlogObj data;
	
	public class BlogObj {
		@Expose public ArrayList<BlogListData> list;
	}

	public class BlogListData {
		@Expose public int podcast_type;
		@Expose public String podcast_type_name;
		@Expose public ArrayList<BlogInfo> list;
	}
}
