/*
 * Gson-mapped reply carrying an integer total and a list of program entries, each with id, name,
 * cover, counters, a favourite flag and a change time.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetUserFmProgramListResponse extends BaseResponse {
	@Expose
	public UserFmProgramInfo data;
	
	public class UserFmProgramInfo{
		@Expose
		public int total;
		@Expose
		public ArrayList<UserFmProgramDetail> programme_list;
	}
	
	public class UserFmProgramDetail{
		@Expose
		public int fm_programme_id; 
		@Expose
		public String programme_name;
		@Expose
		public String cover_url;
		@Expose
		public int audio_num;
		@Expose
		public int play_times;
		@Expose
		public int acl;
		/**
		 * Read as a JSON boolean, unlike the 0/1 integer flags used by other entries in this
		 * package.
		 */
		@Expose
		public boolean is_favo;
		@Expose
		public int audio_change_time;
	}
	
}
