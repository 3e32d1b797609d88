/*
 * Serializable base that carries two layout flags, clicked and clickable, as public @Expose fields
 * with matching getters and setters.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BaseInfomation implements Serializable {
	/**
	 * A fixed version id keeps serialized instances readable after the class changes compatibly.
	 */
	private static final long serialVersionUID = 7646417525005345566L;

	/* 布局是否被点击 */
	@Expose public boolean isClick;
	/* 布局是否可点击 **/
	@Expose public boolean isClickAble;

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public boolean isClickAble() {
		return isClickAble;
	}

	public void setClickAble(boolean isClickAble) {
		this.isClickAble = isClickAble;
	}

}
