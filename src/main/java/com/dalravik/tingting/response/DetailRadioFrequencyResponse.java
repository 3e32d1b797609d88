/*
 * Maps a schedule reply: data holds fm_programme_list, a list of groups that each name a week_no
 * and a day as strings and list that group's RadioFrequency programme entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.RadioFrequency;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DetailRadioFrequencyResponse extends BaseResponse {

	@Expose
	public DetailRadioFrequencyInfo data;

	public class DetailRadioFrequencyInfo {
		@Expose
		public ArrayList<DetailRadioFrequency> fm_programme_list;

	}

	/**
	 * Both week_no and day arrive as strings, so any numeric use has to parse them first.
	 */
	public class DetailRadioFrequency {
		@Expose
		public String week_no;
		@Expose
		public String day;
		@Expose
		public ArrayList<RadioFrequency> programme;
	}
}
