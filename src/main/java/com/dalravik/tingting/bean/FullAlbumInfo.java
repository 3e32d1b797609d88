/*
 * Fills in an AlbumInfo from server JSON: the exposed snake_case fields receive the values, and
 * the overriding getters hand them to code that works with AlbumInfo, so album id, title, cover,
 * audio count, update time, play count and end flag all come from here. privateRadioId, mUserId
 * and infoType carry no @Expose, so a Gson set to read only exposed fields leaves them at their
 * defaults.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Album with play count, end flag and download details. Some fields are not JSON-mapped.
 */
public class FullAlbumInfo extends AlbumInfo {

	@Expose	public int album_id;
	@Expose	public String title;
	@Expose public String cover_url;
	@Expose public int vod_num;
	@Expose public long update_vod_time;
	@Expose public int play_times;
	@Expose public int is_end;
	@Expose public int program_id;
	@Expose public int isDownloaded;
	@Expose public String performer;
	@Expose public ArrayList<SpeakerInfo> speaker_name_list;
	@Expose public String speaker_status_name;
	@Expose public boolean is_favo;
	@Expose public int album_type;
	@Expose public int download_num;
	public int privateRadioId;
	public int mUserId = 0;
	public int infoType = 0;
	
	@Expose	public String dateAndTime;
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
		return cover_url;
	}
	
	@Override
	public int getVodNum() {
		return vod_num;
	}
	
	@Override
	public long getUpdateTime() {
		// update_vod_time is a long, unlike the int counts, and is returned as it is with no unit
		// conversion.
		return update_vod_time;
	}
	
	@Override
	public int getPlayTimes() {
		return play_times;
	}
	
	@Override
	public int getIsEnd() {
		return is_end;
	}
	
	/**
	 * Inner, non-static class. Each instance is tied to an enclosing FullAlbumInfo.
	 */
	public class SpeakerInfo {
		@Expose public int id;
		@Expose public String name;
	}
}
