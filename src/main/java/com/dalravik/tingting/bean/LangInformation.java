package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A second-level item of the language filter. isClick marks the current pick, isClickAble a
 * clickable item.
 */
public class LangInformation implements Serializable {
	private static final long serialVersionUID = 8957420614738529160L;
	@Expose
	public String name;
	@Expose
	public boolean isClick;
	@Expose
	public boolean isClickAble;
}
