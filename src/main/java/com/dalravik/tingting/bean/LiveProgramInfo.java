/*
 * Holds one live program's ids, name and st/et strings, and links the following program through
 * next_program_info, which is null at the end of the chain.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class LiveProgramInfo {
	@Expose
	public int fm_id;
	
	@Expose
	public int program_id;
	
	@Expose
	public String program_name;
	
	@Expose
	public int album_id;
	
	@Expose
	public int album_type;
	
	@Expose
	public String st;
	
	@Expose
	public String et;
	
	@Expose
	public LiveProgramInfo next_program_info;
}
