package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * A slot a programme airs on a day; start and end keep the server's strings.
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
