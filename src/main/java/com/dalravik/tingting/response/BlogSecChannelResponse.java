/*
 * Wraps one channel's content in data: a podcast type id and name, a type value and a BlogInfo
 * list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.BlogInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief: 一级nav的item里面是list
 */
public class BlogSecChannelResponse extends BaseResponse {
	@Expose public SenChannel data;
	
	public class SenChannel {
		@Expose public int podcast_type;
		@Expose public String podcast_type_name;
		@Expose public int type;
		@Expose public ArrayList<BlogInfo> list;
	}
}
