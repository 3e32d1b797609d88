/*
 * Gson-mapped radio station record with public fields. setFMProgramInfo only assigns program_info,
 * which can also be written directly.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FMInfo {
	@Expose
	public int id;
	@Expose
	public String kt_live_url;
	@Expose
	public String name;
	@Expose
	public String recommendation;
	@Expose
	public String frequency;
	@Expose
	public int total_play_times;
	@Expose
	public String cover_base_url;
	@Expose
	public int is_fav;
	@Expose
	public int fm_id;
	@Expose
	public FMProgramInfo program_info;
	public void setFMProgramInfo(FMProgramInfo programInfo){
		this.program_info = programInfo;
	}
	
	
}
