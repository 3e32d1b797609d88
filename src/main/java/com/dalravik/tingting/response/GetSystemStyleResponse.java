/*
 * Gson-mapped reply whose data is a flat list of entries holding an integer id and a name.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetSystemStyleResponse extends BaseResponse {
	@Expose
	public ArrayList<SystemStyle> data;
	
	public class SystemStyle{
		@Expose
		public int id;
		@Expose
		public String name;
	}
}
