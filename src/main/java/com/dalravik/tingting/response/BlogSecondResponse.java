/*
 * Maps a server reply whose data object wraps a single list of Speakers entries.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class BlogSecondResponse extends BaseResponse{

	@Expose
	public SencondObj data;

	/**
	 * Inner class; Gson fills its list from the JSON array under the key list.
	 */
	public class SencondObj{
		@Expose
		public  ArrayList<Speakers> list;
	}
}
