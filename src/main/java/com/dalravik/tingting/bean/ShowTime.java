/*
 * Gson-mapped pair of st and et strings, used as the elements of RecommendInfo.show_times.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class ShowTime {

	@Expose
	public String st;
	@Expose
	public String et;

}
