/*
 * Gson-mapped favorite special with id, title, recommendation, play count, cover URL and an int
 * mtime; equality rests on special_id.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FavoriteSpecialInfo {
	@Expose
	private int special_id;//专辑id
	@Expose
	private String title;//标题
	@Expose
	private String recommendation;//推荐语
	@Expose
	private int play_times;//播放次数
	@Expose	
	private String cover_base_url;//封面url
	@Expose	
	private int mtime;//时间
	


	public int getSpecial_id() {
		return special_id;
	}


	public void setSpecial_id(int special_id) {
		this.special_id = special_id;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getCover_base_url() {
		return cover_base_url;
	}

	public void setCover_base_url(String cover_base_url) {
		this.cover_base_url = cover_base_url;
	}

	public int getPlay_times() {
		return play_times;
	}


	public void setPlay_times(int play_times) {
		this.play_times = play_times;
	}


	public int getMtime() {
		return mtime;
	}


	public void setMtime(int mtime) {
		this.mtime = mtime;
	}


	public String getRecommendation() {
		return recommendation;
	}
	public void setRecommendation(String recommendation) {
		this.recommendation = recommendation;
	}

	@Override
	public boolean equals(Object o) {
		// Matches another FavoriteSpecialInfo by special_id, read through getSpecial_id; e.g. two
		// entries with id 9 but different mtime are equal. Other objects fall back to Object
		// identity.
		if(o instanceof FavoriteSpecialInfo){
			FavoriteSpecialInfo info = (FavoriteSpecialInfo) o;

			return special_id == info.getSpecial_id();
		}

		return super.equals(o);
	}

}
