/*
 * Adapts the album JSON from a user's list to AlbumInfo by returning the exposed fields through
 * the abstract getters. getPlayTimes keeps the inherited 0.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class UserAlbumInfo extends AlbumInfo {

	@Expose	public int album_id;
	@Expose	public String title;
	@Expose public String cover_base_url;
	@Expose public int vod_num;
	@Expose public long update_vod_time;
	
	@Override
	public int getAlbumId() {
		return album_id;
	}
	
	@Override
	public String getAlbumName() {
		return title;
	}
	
	@Override
	public String getAlbumUrl() {
		return cover_base_url;
	}
	
	@Override
	public int getVodNum() {
		return vod_num;
	}

	@Override
	public long getUpdateTime() {
		return update_vod_time;
	}

	/**
	 * Always returns 1 whatever the data holds, so every user album is treated as finished.
	 */
	@Override
	public int getIsEnd() {
		return 1;
	}
}
