/*
 * Gson-mapped reply whose data object carries an integer count and a list of per-user entries,
 * each with id, avatar, nickname, text, integer send time, level and type fields.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetLetterUserResponse extends BaseResponse {
	
	@Expose
	public LetterUsers data;
	
	public class LetterUsers{
		@Expose
		public int new_message_num;
		@Expose
		public ArrayList<LetterUser> new_list;
	}
	
	public class LetterUser{
		@Expose
		public int userid;
		@Expose
		public String face_url;
		@Expose
		public String nickname;
		@Expose
		public String audio_text;
		@Expose
		public int send_time;
		@Expose
		public int vip_level;
		@Expose
		public int message_type;
	}

}
