/*
 * Parses playback data for a programme of a private radio: radio name, cover, counts, owner, tags
 * as plain strings, the PlayVodInfo list to play, and the programme id and name.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PlayVodInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayPrivateFmProgramResponse extends BaseResponse {

	@Expose
	public PlayPrivateFmProgramInfo data;
	
	public class PlayPrivateFmProgramInfo{
		
		@Expose
		public String content_class_name;
		
		@Expose
		public String fm_name;

		@Expose
		public String cover_base_url;

		@Expose
		public String recommendation;

		@Expose
		public int total_play_times;

		@Expose
		public String owner_name;

		@Expose
		public int is_favorite;

		@Expose
		public int favorite_times;

		@Expose
		public String[] tags_list;

		@Expose
		public int user_fm_id;

		@Expose
		public int userid;

		@Expose
		public ArrayList<PlayVodInfo> user_fm_vod_info_list;
		
		/**
		 * Declared int here, whereas PlayPrivateFmResponse declares audio_num as a String.
		 */
		@Expose
		public int audio_num;

		@Expose
		public int program_id;

		@Expose
		public String program_name;
	}
	
}
