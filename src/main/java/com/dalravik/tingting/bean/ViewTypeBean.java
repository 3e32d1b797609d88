/*
 * Gson-mapped wrapper around a single viewtype int, read and written through its getter and
 * setter.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class ViewTypeBean{

	@Expose
	private int viewtype;

	public int getViewtype() {
		return viewtype;
	}

	public void setViewtype(int viewtype) {
		this.viewtype = viewtype;
	}
	
	
}
