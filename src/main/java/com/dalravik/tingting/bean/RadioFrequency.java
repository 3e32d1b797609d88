/*
 * Gson-mapped record of one radio program entry, holding its name, formatted duration, section,
 * cover, start and end times, and album, program, vod and station ids.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class RadioFrequency {
	@Expose
	public String  name;
	@Expose
	public String  duration_fmt;
	@Expose
	public int album_id;
	@Expose
	public String  section_name;
	@Expose
	public String cover_base_url;
	@Expose
	public int vod_id;
	@Expose
	public int program_id;
	@Expose
	public String end_time;
	@Expose
	public String start_time;
	@Expose
	public int is_subscribe;
	@Expose
	public int fm_id;
}
