/*
 * Parses playback data for a whole private radio: the same radio fields as the programme variant,
 * its PlayVodInfo list, and a formatted duration string.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PlayVodInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayPrivateFmResponse extends BaseResponse{

	@Expose
	public PlayPrivateFmInfo data;
	
	public class PlayPrivateFmInfo{
		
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

		/**
		 * Plain strings here, unlike the PrivateRadioTag lists in the private radio detail
		 * replies.
		 */
		@Expose
		public String[] tags_list;

		@Expose
		public int user_fm_id;

		@Expose
		public int userid;

		@Expose
		public ArrayList<PlayVodInfo> user_fm_vod_info_list;

		@Expose
		public String audio_num;

		@Expose
		public String duration_fmt;
	}
}
