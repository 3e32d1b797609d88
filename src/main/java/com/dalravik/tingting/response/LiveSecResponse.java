/*
 * Holds one parsed reply made of a server time and a data object. Inside it, Programme carries
 * twenty-four separately named lists of LiveRecommendInfo, h_0 through h_23, next to the integer
 * fields start_h, end_h and current_h and a day string. Every field is public and marked with
 * Gson's @Expose, so Gson fills it by reflection from the JSON key that matches its name exactly.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 直播响应
 */
public class LiveSecResponse extends BaseResponse{

	@Expose
	public long server_time;

	@Expose
	public LiveSecInfo data;

	/**
	 * Declared static, so it can be created on its own without an enclosing LiveSecResponse.
	 */
	public static class LiveSecInfo {

		@Expose
		public int area_id;

		@Expose
		public int class_id;

		@Expose
		public int week_no;

		@Expose
		public int start_h;

		@Expose
		public int end_h;

		@Expose
		public int current_h;

		@Expose
		public String day;

		@Expose
		public Programme programme;
	}

	/**
	 * Each list is a distinct field, so code that picks one by a number such as 5 must map it to
	 * h_5 itself. A key missing from the JSON leaves its field null, not an empty list.
	 */
	public static class Programme {

		@Expose
		public ArrayList<LiveRecommendInfo> h_0;

		@Expose
		public ArrayList<LiveRecommendInfo> h_1;

		@Expose
		public ArrayList<LiveRecommendInfo> h_2;

		@Expose
		public ArrayList<LiveRecommendInfo> h_3;

		@Expose
		public ArrayList<LiveRecommendInfo> h_4;

		@Expose
		public ArrayList<LiveRecommendInfo> h_5;

		@Expose
		public ArrayList<LiveRecommendInfo> h_6;

		@Expose
		public ArrayList<LiveRecommendInfo> h_7;

		@Expose
		public ArrayList<LiveRecommendInfo> h_8;

		@Expose
		public ArrayList<LiveRecommendInfo> h_9;

		@Expose
		public ArrayList<LiveRecommendInfo> h_10;

		@Expose
		public ArrayList<LiveRecommendInfo> h_11;

		@Expose
		public ArrayList<LiveRecommendInfo> h_12;

		@Expose
		public ArrayList<LiveRecommendInfo> h_13;

		@Expose
		public ArrayList<LiveRecommendInfo> h_14;

		@Expose
		public ArrayList<LiveRecommendInfo> h_15;

		@Expose
		public ArrayList<LiveRecommendInfo> h_16;

		@Expose
		public ArrayList<LiveRecommendInfo> h_17;

		@Expose
		public ArrayList<LiveRecommendInfo> h_18;

		@Expose
		public ArrayList<LiveRecommendInfo> h_19;

		@Expose
		public ArrayList<LiveRecommendInfo> h_20;

		@Expose
		public ArrayList<LiveRecommendInfo> h_21;

		@Expose
		public ArrayList<LiveRecommendInfo> h_22;

		@Expose
		public ArrayList<LiveRecommendInfo> h_23;
	}
}
