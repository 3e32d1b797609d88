/*
 * Gson-mapped record of a station and one of its programs: ids, names, logo_url, and the st and et
 * strings.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class ShakeDataInfo {
	
	@Expose
	public int fm_id;
	
	@Expose
	public String fm_name;
	
	@Expose
	public int program_id;
	
	@Expose
	public String program_name;
	
	@Expose
	public String logo_url;
	
	@Expose
	public String st;
	
	@Expose
	public String et;
}
