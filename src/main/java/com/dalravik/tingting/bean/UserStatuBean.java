/*
 * Login and follow state for one user, with a getter and setter for each field.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class UserStatuBean {
	/**是否登录**/
	@Expose
	private boolean if_login;  
	/**用户id**/
	@Expose
	private String userid;
	/**是否加关注**/
	@Expose
	private int  is_favorite; 
	/**是否是粉丝**/
	@Expose
	private boolean is_fans;
	
	
	public int getIs_favorite() {
		return is_favorite;
	}
	public void setIs_favorite(int is_favorite) {
		this.is_favorite = is_favorite;
	}
	public boolean isIf_login() {
		return if_login;
	}
	public void setIf_login(boolean if_login) {
		this.if_login = if_login;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public boolean isIs_fans() {
		return is_fans;
	}
	public void setIs_fans(boolean is_fans) {
		this.is_fans = is_fans;
	}
	/**
	 * Leaves is_favorite at 0; only setIs_favorite changes it.
	 */
	public UserStatuBean(boolean if_login, String userid, boolean is_fans) {
		super();
		this.if_login = if_login;
		this.userid = userid;
		this.is_fans = is_fans;
	}
	public UserStatuBean(){
		super();
	}
	/**
	 * The text omits is_favorite, so two beans that differ only in follow state print the same.
	 */
	@Override
	public String toString() {
		return "UserStatuBean [if_login=" + if_login + ", userid=" + userid + ", is_fans=" + is_fans + "]";
	}
	

}
