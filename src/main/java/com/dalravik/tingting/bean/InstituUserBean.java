/*
 * Holds a login flag, a user id and a fan flag from JSON, with a full constructor, an empty one,
 * accessors and a toString for logs.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class InstituUserBean {

	/**
	 * Booleans absent from the JSON stay false and userid stays 0, so a missing login flag reads
	 * as not logged in.
	 */
	@Expose
	private boolean if_login;
	@Expose
	private int userid;
	@Expose
	private boolean is_fans;

	public boolean isIf_login() {
		return if_login;
	}

	public void setIf_login(boolean if_login) {
		this.if_login = if_login;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public boolean isIs_fans() {
		return is_fans;
	}

	public void setIs_fans(boolean is_fans) {
		this.is_fans = is_fans;
	}

	public InstituUserBean(boolean if_login, int userid, boolean is_fans) {
		this.if_login = if_login;
		this.userid = userid;
		this.is_fans = is_fans;
	}

	public InstituUserBean() {
	}

	@Override
	public String toString() {
		return "InstituUserBean [if_login=" + if_login + ", userid=" + userid
				+ ", is_fans=" + is_fans + "]";
	}
}
