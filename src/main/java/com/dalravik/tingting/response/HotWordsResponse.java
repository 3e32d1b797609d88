/*
 * Gson-mapped reply whose data groups string lists under five keys: all, album, vod, radio and
 * user.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 热词
 * 
 */
public class HotWordsResponse extends BaseResponse{
	@Expose
	public Options data;
	
	public class Options{
		@Expose
		public ArrayList<String> all;
		@Expose
		public ArrayList<String> album;
		@Expose
		public ArrayList<String> vod;
		@Expose
		public ArrayList<String> radio;
		@Expose
		public ArrayList<String> user;
		/**
		 * Prints all five lists; any list the JSON lacked shows as null.
		 */
		public String toString() {
			return "Options [all=" + all + ", album=" + album + ", vod=" + vod
					+ ", radio=" + radio + ", user=" + user + "]";
		}
	}
}
