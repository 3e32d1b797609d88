/*
 * Gson-mapped schedule for one station, holding current and next programme entries and the station
 * id.
 */
package com.dalravik.tingting.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class FMProgramInfo {
	public static class FMProgramDetailInfo {
		@Expose
		public String st;
		@Expose
		public int album_type;
		@Expose
		public String et;
		@Expose
		public int fm_id;
		@Expose
		public int album_id;
		@Expose
		public int is_subscribe;
		@Expose
		public int program_id;
		@Expose
		public String program_name;
		/**
		 * True only when program_name is neither null nor empty; no other field is checked.
		 */
		public boolean isValide(){
			return !TextUtils.isEmpty(program_name);
		}
	}
	@Expose
	public CurrentProgram current_program_info;
	@Expose
	public CurrentProgram next_program_info;
	@Expose
	public int fm_id;
}
