/*
 * Parses one page of a named radio listing: page name, page, limit, total_records, total_page and
 * an fm_list of RadioInfo, held in a static nested type.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PopMusicResponse extends BaseResponse{
	@Expose
	public PopMusicInfo data;
	
	public static class PopMusicInfo{
		@Expose
		public String page_name;
		@Expose
		public int page;
		@Expose
		public int limit;
		@Expose
		public int total_records;
		@Expose
		public int total_page;
		@Expose
		public ArrayList<RadioInfo> fm_list;
	}
}
