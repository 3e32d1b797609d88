/*
 * Gson model of an audio search reply: each VodResult carries id, title, album title, mtime, play
 * count, duration, image and the in_userfm and in_userfm_programme integers.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchByVodWordResponse extends BaseResponse{

	@Expose
	public ArrayList<VodResult> data;

	public class VodResult {
		@Expose
		public int id;

		@Expose
		public String title;

		@Expose
		public String album_title;

		@Expose
		public String mtime;

		@Expose
		public int play_times;

		@Expose
		public int duration;

		@Expose
		public String img;
		
		@Expose
		public int in_userfm;
		
		@Expose
		public int in_userfm_programme;
	}


}
