/*
 * Gson-mapped favorite station entry with id, name, acl, cover, audio and programme counts, plays,
 * owner id, nickname and fm_type. Each field has a plain getter and setter, and equality depends
 * on user_fm_id only.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FavoritePrivateRadioItem {
	@Expose
	private int user_fm_id;
	@Expose
	private String fm_name;
	@Expose
	private int acl;
	@Expose
	private String cover_url;
	@Expose
	private int audio_num;
	@Expose
	private int programme_num;
	@Expose
	private int total_play_times;
	@Expose
	private int userid;
	@Expose
	private String nickname;
	@Expose
	private int fm_type;
	
	public int getFm_type() {
		return fm_type;
	}
	public void setFm_type(int fm_type) {
		this.fm_type = fm_type;
	}
	public int getUser_fm_id() {
		return user_fm_id;
	}
	public void setUser_fm_id(int user_fm_id) {
		this.user_fm_id = user_fm_id;
	}
	public String getFm_name() {
		return fm_name;
	}
	public void setFm_name(String fm_name) {
		this.fm_name = fm_name;
	}
	public int getAcl() {
		return acl;
	}
	public void setAcl(int acl) {
		this.acl = acl;
	}
	public String getCover_url() {
		return cover_url;
	}
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
	public int getAudio_num() {
		return audio_num;
	}
	public void setAudio_num(int audio_num) {
		this.audio_num = audio_num;
	}
	public int getProgramme_num() {
		return programme_num;
	}
	public void setProgramme_num(int programme_num) {
		this.programme_num = programme_num;
	}
	public int getTotal_play_times() {
		return total_play_times;
	}
	public void setTotal_play_times(int total_play_times) {
		this.total_play_times = total_play_times;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Matches another FavoritePrivateRadioItem when user_fm_id is equal and ignores every other
	 * field, so List.contains and remove find a favorite by station id. For example, two entries
	 * with id 40 and different fm_name match. Other objects fall back to Object identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FavoritePrivateRadioItem){
			FavoritePrivateRadioItem info = (FavoritePrivateRadioItem) o;

			return user_fm_id == info.user_fm_id;
		}

		return super.equals(o);
	}

}
