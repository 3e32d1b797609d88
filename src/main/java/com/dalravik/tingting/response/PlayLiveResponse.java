/*
 * Parses the live playback reply: data describes one station with its stream URL, status and
 * favorite flag, a list of PlayLiveList programmes, and the dates that have programme lists. Each
 * programme may carry a PlayLiveProgramInfo with audio URLs and AdvertPointInfo entries, plus a
 * list of AnchorsList entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.bean.AnchorsList;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PlayLiveResponse extends BaseResponse {
	@Expose
	public PlayLiveInfo data;

	public class PlayLiveInfo {
		@Expose
		public int fm_id;

		@Expose
		public String radio_name;

		@Expose
		public String frequency;

		@Expose
		public String fm_name;

		@Expose
		public String fm_cover_base_url;

		@Expose
		public int play_times;

		@Expose
		public String kt_live_url;

		@Expose
		public int live_status;

		@Expose
		public String source_name;

		@Expose
		public int is_favorite;

		@Expose
		public ArrayList<PlayLiveList> fm_program_list;

		@Expose
		public ArrayList<ProgramDate> available_dates_list;
	}

	/**
	 * Static, unlike the other nested types here, so it can be created without a PlayLiveResponse
	 * instance.
	 */
	public static class ProgramDate {
		@Expose
		public String date;

		@Expose
		public String title;
	}

	public class PlayLiveList {
		@Expose
		public int program_id;

		@Expose
		public String program_name;

		@Expose
		public boolean is_subscribe;

		@Expose
		public String cover_base_url;

		@Expose
		public int album_id;

		@Expose
		public PlayLiveProgramInfo fm_program_vod_info;

		@Expose
		public ArrayList<AnchorsList> anchors_info_list;

		/**
		 * start_time and end_time are kept as the strings the reply sent; nothing here parses or
		 * compares them.
		 */
		@Expose
		public String start_time;

		@Expose
		public String end_time;

		@Expose
		public int dislike;

		@Expose
		public int album_type;
		
		@Expose
		public int is_current_program;
	}

	public class PlayLiveProgramInfo {
		@Expose
		public int vod_id;

		@Expose
		public String audio_name;

		@Expose
		public int duration;

		@Expose
		public String play_url;

		@Expose
		public String play_hls;

		@Expose
		public ArrayList<AdvertPointInfo> ad_area;
	}
}
