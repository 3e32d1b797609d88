/*
 * Maps a JSON object whose index member holds four string entries, all read through @Expose
 * fields.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FunctionBean {

	@Expose
	public FunctionUrl index;
	
	public static class FunctionUrl{
		@Expose
		public String subscribe;
		@Expose
		public String music_radio;
		@Expose
		public String boke;
		@Expose
		public String living;
	}
	
}
