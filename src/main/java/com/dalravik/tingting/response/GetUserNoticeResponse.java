/*
 * Gson-mapped reply whose data object holds two integer counters, notice and message.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class GetUserNoticeResponse extends BaseResponse{

	@Expose
	public GetUserNoticeInfo data;
	
	public class GetUserNoticeInfo{
		@Expose
		public int notice;
		@Expose
		public int message;
	}
	
}
