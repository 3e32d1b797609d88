/*
 * Holds an anchor's details in private fields, which Gson fills from same-named JSON keys through
 * @Expose, while callers use getters and setters. The no-argument constructor serves
 * deserialization and blank beans. The five-argument constructor covers the core profile. The
 * remaining three fields (anchor_userid, userid, cover_base_url) are set only through their
 * setters or from JSON.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class AnchorBean {

	@Expose private int anchor_id;
	@Expose private String anchor_name;
	@Expose private int user_fans_num;
	@Expose private String covers_url;
	@Expose private String anchor_programs;
	@Expose private int anchor_userid;
	@Expose private int userid;
	@Expose private String cover_base_url;
	
	public int getAnchor_userid() {
		return anchor_userid;
	}
	public void setAnchor_userid(int anchor_userid) {
		this.anchor_userid = anchor_userid;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getCover_base_url() {
		return cover_base_url;
	}
	public void setCover_base_url(String pCover_base_url) {
		this.cover_base_url = pCover_base_url;
	}
	/**
	 * Prints only the five fields the full constructor sets, so the two user ids and
	 * cover_base_url never show up in this string.
	 */
	@Override
	public String toString() {
		return "AnchorBean [anchor_id=" + anchor_id + ", anchor_name=" + anchor_name
				+ ", user_fans_num=" + user_fans_num + ", covers_url=" + covers_url
				+ ", anchor_programs=" + anchor_programs + "]";
	}
	public int getAnchor_id() {
		return anchor_id;
	}
	public void setAnchor_id(int anchor_id) {
		this.anchor_id = anchor_id;
	}
	public String getAnchor_name() {
		return anchor_name;
	}
	public void setAnchor_name(String anchor_name) {
		this.anchor_name = anchor_name;
	}
	public int getUser_fans_num() {
		return user_fans_num;
	}
	public void setUser_fans_num(int user_fans_num) {
		this.user_fans_num = user_fans_num;
	}
	public String getCovers_url() {
		return covers_url;
	}
	public void setCovers_url(String covers_url) {
		this.covers_url = covers_url;
	}
	public String getAnchor_programs() {
		return anchor_programs;
	}
	public void setAnchor_programs(String anchor_programs) {
		this.anchor_programs = anchor_programs;
	}
	/**
	 * Leaves anchor_userid, userid and cover_base_url at their defaults, 0 or null, until their
	 * setters run.
	 */
	public AnchorBean(int anchor_id, String anchor_name, int user_fans_num, String covers_url, String anchor_programs) {
		super();
		this.anchor_id = anchor_id;
		this.anchor_name = anchor_name;
		this.user_fans_num = user_fans_num;
		this.covers_url = covers_url;
		this.anchor_programs = anchor_programs;
	}
	/**
	 * Kept for Gson and for callers that fill the bean through setters, because declaring the
	 * other constructor removes the implicit default one.
	 */
	public AnchorBean(){}
	
}
