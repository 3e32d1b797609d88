package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 语言筛选条件的二级菜单项。isClick 为当前选中，isClickAble 为可点击。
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
