package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 地区筛选条件的二级菜单项。isClick 为当前选中，isClickAble 为可点击。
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
