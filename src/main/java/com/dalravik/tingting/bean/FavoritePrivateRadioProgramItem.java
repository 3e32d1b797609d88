/*
 * Gson-mapped favorite programme entry. It carries a station's id, name, acl, cover and owner,
 * plus the programme's id, name, audio count and plays. Equality uses the programme id, not the
 * station id.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FavoritePrivateRadioProgramItem {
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
	private int play_times;
	@Expose
	private int userid;
	@Expose
	private String nickname;
	@Expose
	private int fm_programme_id;
	@Expose
	private String programme_name;
	
	
	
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
	public int getPlay_times() {
		return play_times;
	}
	public void setPlay_times(int play_times) {
		this.play_times = play_times;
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
	public int getFm_programme_id() {
		return fm_programme_id;
	}
	public void setFm_programme_id(int fm_programme_id) {
		this.fm_programme_id = fm_programme_id;
	}
	public String getProgramme_name() {
		return programme_name;
	}
	public void setProgramme_name(String programme_name) {
		this.programme_name = programme_name;
	}

	/**
	 * Compares fm_programme_id only. Two programmes under the same user_fm_id with ids 3 and 4 are
	 * unequal, while two entries with programme id 3 match even if their user_fm_id differs. Other
	 * objects fall back to Object identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FavoritePrivateRadioProgramItem){
			FavoritePrivateRadioProgramItem info = (FavoritePrivateRadioProgramItem) o;

			return fm_programme_id == info.fm_programme_id;
		}

		return super.equals(o);
	}

}
