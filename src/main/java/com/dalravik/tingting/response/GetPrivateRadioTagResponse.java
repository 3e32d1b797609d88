/*
 * Gson-mapped reply whose data is a list of entries, each an integer id with a name.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetPrivateRadioTagResponse extends BaseResponse {
	@Expose
	public ArrayList<PrivateRadioTagValue> data;
	
	public class PrivateRadioTagValue{
		@Expose
		public int id;
		@Expose
		public String name;
	}
}
