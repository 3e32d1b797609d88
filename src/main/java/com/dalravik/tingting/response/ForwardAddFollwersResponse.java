/*
 * Maps a paged follower reply: follow_list of FollwersInfo entries, the follow_total count, and
 * the page and limit values.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.FollwersInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ForwardAddFollwersResponse extends BaseResponse {
	public class ForwardFollwersInfo{
		@Expose
		public ArrayList<FollwersInfo> follow_list;
		@Expose
		public int follow_total;
		@Expose
		public int page;
		@Expose
		public int limit;
		
	}
	@Expose
	public ForwardFollwersInfo data;

}
