package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * 节目某天的一个播出时段，起止时间保留服务器给出的字符串。
 */
public class StartAndEndTime {
	@Expose
	private String start_time;
	@Expose
	private String end_time;

	public String getStart_time() {
		return start_time;
	}

	public String getEnd_time() {
		return end_time;
	}
}
