/*
 * Maps a paged station list for one content class: the paging counters, fm_content_class_name and
 * the RadioInfo entries of the current page.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FmBySectResponse extends BaseResponse {

	public class SectFmOption {
		@Expose
		public int page;
		@Expose
		public int limit;
		@Expose
		public int total_records;
		@Expose
		public int total_page;
		@Expose
		public String fm_content_class_name;
		@Expose
		public ArrayList<RadioInfo> fm_list;
	}

	@Expose
	public SectFmOption data;
}
