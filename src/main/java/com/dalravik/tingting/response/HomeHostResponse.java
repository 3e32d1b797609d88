/*
 * Gson-mapped reply whose data object holds a list of entries mixing title, type, person, counter
 * and image fields. Each entry may carry a nested playing block. All nested classes are static, so
 * they can be created without an outer instance.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class HomeHostResponse extends BaseResponse {

	@Expose
	public HomeHPInfo data;

	public static class HomeHPInfo {
		@Expose
		public ArrayList<HomeHostInfo> list;
	}

	public static class HomeHostInfo {
		@Expose
		public int id;
		@Expose
		public String title;
		@Expose
		public String type;
		@Expose
		public String fm_name;
		@Expose
		public String program;
		@Expose
		public String name;
		@Expose
		public String face_url;
		/**
		 * A long, unlike the int counters beside it.
		 */
		@Expose
		public long last_time;
		@Expose
		public int anchor_id;
		@Expose
		public int fans_num;
		@Expose
		public int playtimes;
		@Expose
		public String img;
		@Expose
		public int user_id;
		@Expose
		public PlayInfo playing;
		@Expose
		public String recommendation;
	}
	public static class PlayInfo {
		@Expose
		public int fm_id;
		@Expose
		public String fm_name;
		@Expose
		public int album_type;
		@Expose
		public int[] anchors_list;
		@Expose
		public String program_name;
		@Expose
		public int program_id;
		@Expose
		public String st;
		@Expose
		public String et;
		/**
		 * Self-referencing field: the next program is parsed as another PlayInfo, which may nest
		 * its own next_program_info in turn.
		 */
		@Expose
		public PlayInfo next_program_info;
		@Expose
		public int album_id;
	}
}
