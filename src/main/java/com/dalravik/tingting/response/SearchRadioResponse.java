/*
 * Gson model of a radio search reply: each RadioResult carries id, title, image, total and weekly
 * play counts, a favorite flag and a Playing object with st, et, a program id and name, and an
 * anchors_list of integers.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchRadioResponse extends BaseResponse {

	@Expose
	public ArrayList<RadioResult> data;

	public class RadioResult {
		@Expose
		public int id;

		@Expose
		public String title;

		@Expose
		public String img;

		@Expose
		public int total_play_times;

		@Expose
		public int week_play_times;

		@Expose
		public boolean is_fav;

		@Expose
		public Playing playing;
	}

	public class Playing {
		@Expose
		public String st;

		@Expose
		public String et;

		@Expose
		public int program_id;

		@Expose
		public String program_name;

		@Expose
		public ArrayList<Integer> anchors_list;

	}
}
