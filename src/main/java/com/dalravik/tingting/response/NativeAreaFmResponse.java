/*
 * Parses one page of radios for an area: data gives the page, limit, total_records and total_page
 * counters, the area name and an fm_list of RadioInfo.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class NativeAreaFmResponse extends BaseResponse{
	@Expose
	public NativeAreaFmOption data;
	
	public class NativeAreaFmOption{
		@Expose
		public int page;
		
		@Expose
		public int limit;
		
		@Expose
		public int total_records;
		
		@Expose
		public int total_page;
		
		@Expose
		public String area_name;
		
		@Expose
		public ArrayList<RadioInfo> fm_list;
	}
}
