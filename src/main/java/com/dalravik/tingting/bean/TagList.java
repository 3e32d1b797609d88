/*
 * Gson-mapped tag with an id and a name.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class TagList {
	
	@Expose
	public int id;
	
	@Expose
	public String name;
}
