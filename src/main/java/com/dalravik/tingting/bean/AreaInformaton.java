package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A second-level item of the area filter. isClick marks the current pick, isClickAble a
 * clickable item.
 */
public class AreaInformaton implements Serializable {
	private static final long serialVersionUID = -5121498732057614417L;
	@Expose
	public String name;
	@Expose
	public boolean isClick;
	@Expose
	public boolean isClickAble;
}
