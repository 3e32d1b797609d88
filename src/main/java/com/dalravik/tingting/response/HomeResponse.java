/*
 * Gson-mapped reply holding two HomeItemInfo lists. Both lists start empty, so a key absent from
 * the JSON leaves an empty list instead of null.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HomeResponse extends BaseResponse {
	@Expose
	public HomeDetailItemInfo data;

	public static class HomeDetailItemInfo {
		@Expose
		public ArrayList<HomeItemInfo> top_list = new ArrayList<HomeItemInfo>();
		@Expose
		public ArrayList<HomeItemInfo> list = new ArrayList<HomeItemInfo>();
	}

}
