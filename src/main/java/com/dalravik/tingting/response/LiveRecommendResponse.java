/*
 * Gson-mapped reply whose data holds two LiveRecommendInfo lists; both start empty, so keys absent
 * from the JSON leave empty lists.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class LiveRecommendResponse extends BaseResponse {
	@Expose
	public LiveRecommendData data;

	public static class LiveRecommendData {
		public int currentTime;
		public int nextTime;
		@Expose
		public ArrayList<LiveRecommendInfo> currentList = new ArrayList<LiveRecommendInfo>();
		@Expose
		public ArrayList<LiveRecommendInfo> nextLiveList = new ArrayList<LiveRecommendInfo>();
	}

}
