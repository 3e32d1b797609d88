/*
 * Maps a paged station list: data holds a page name, paging counters and LanguagesFmValue entries.
 * Each entry extends DiscoverReceiver and implements DiscoverBean, adds play counts, an id, name,
 * frequency, cover URL and a collection flag, and nests an FmAreaHotCurrentProgram with the
 * program's id, name, st and et strings and the names of its anchors.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.DiscoverReceiver;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class FmByLanguagesResponse extends BaseResponse {

	public class LanguagesFmOption {
		@Expose
		public String page_name;
		@Expose
		public int page;
		@Expose
		public int limit;
		@Expose
		public int total_records;
		@Expose
		public int total_page;
		@Expose
		public ArrayList<LanguagesFmValue> fm_list;
	}

	public class LanguagesFmValue extends DiscoverReceiver implements DiscoverBean {
		@Expose
		public int total_play_times;
		@Expose
		public int week_play_times;
		@Expose
		public int radio_id;
		@Expose
		public String name;
		@Expose
		public String frequency;
		/**
		 * A nested object rather than a flat field, so Gson builds an FmAreaHotCurrentProgram for
		 * it.
		 */
		@Expose
		public FmAreaHotCurrentProgram fm_current_program;
		@Expose
		public String cover_base_url;
		@Expose
		public int is_collection;
	}

	public class FmAreaHotCurrentProgram {
		@Expose
		public int program_id;
		@Expose
		public String program_name;
		/**
		 * Start and end arrive as strings, so any time arithmetic has to parse them first.
		 */
		@Expose
		public String st;
		@Expose
		public String et;
		@Expose
		public ArrayList<String> anchors_list;
	}

	@Expose
	public LanguagesFmOption data;
}
