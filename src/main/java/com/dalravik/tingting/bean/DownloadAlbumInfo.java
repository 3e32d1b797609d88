/*
 * Locally built record of a downloaded album: ids, title, cover, an end flag and type codes, set
 * through setters. It has no @Expose, so it is not read from JSON through that annotation.
 * dateAndTime is fixed when the instance is created and has no setter.
 */
package com.dalravik.tingting.bean;

import com.dalravik.tingting.util.TimeUtils;

public class DownloadAlbumInfo {
	private int album_id;
	/**
	 * Starts at 0 unless set, so the album counts as not finished by default.
	 */
	private int is_end = 0;
	private String title;
	private String cover_url;
	private int mAlbum_type;
	private int infoType;
	private int ProgramId;
	private int privateRadioId;
	private int mUserId;
	/**
	 * Captured at construction with TimeFormat4, so it records when this object was built, not
	 * when the download finished.
	 */
	private String dateAndTime = TimeUtils
			.formatTime(TimeUtils.TimeFormat.TimeFormat4);
	
	public String getDateAndTime() {
		return dateAndTime;
	}
	public int getProgramId() {
		return ProgramId;
	}
	public void setProgramId(int programId) {
		ProgramId = programId;
	}
	public int getPrivateRadioId() {
		return privateRadioId;
	}
	public void setPrivateRadioId(int privateRadioId) {
		this.privateRadioId = privateRadioId;
	}
	public int getmUserId() {
		return mUserId;
	}
	public void setmUserId(int mUserId) {
		this.mUserId = mUserId;
	}
	public int getInfoType() {
		return infoType;
	}
	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}
	public int getIs_end() {
		return is_end;
	}
	public void setIs_end(int is_end) {
		this.is_end = is_end;
	}
	public int getAlbum_id() {
		return album_id;
	}
	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCover_url() {
		return cover_url;
	}
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
	/**
	 * Prints only album_id, title and cover_url.
	 */
	@Override
	public String toString() {
		return "DownloadAlbum [album_id=" + album_id + ", title=" + title
				+ ", cover_url=" + cover_url + "]";
	}
	/**
	 * Stores into mAlbum_type, which is separate from infoType.
	 */
	public void setAlbumType(int album_type) {
		this.mAlbum_type = album_type;
	}
	public int getAlbumType(){
		return mAlbum_type;
	}
}
