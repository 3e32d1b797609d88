/*
 * Gson-mapped reply whose data holds a list of HomeSecInfo entries and an integer last_page value.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HomeSecNewHotResponse extends BaseResponse {
	@Expose
	public HomeSecNewHotInfo data;

	public static class HomeSecNewHotInfo {
		@Expose
		public ArrayList<HomeSecInfo> list;
		@Expose
		public int last_page;
	}
}
