/*
 * Gson-mapped favorite audio track with its album's id, title and cover, a play URL, duration,
 * play count and a favorite flag. Equality depends on vod_id only.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FavoriteAudioItem {
	@Expose
	private int vod_id;//vod id
	@Expose	
	private String audio_name;//音频名字
	@Expose	
	private int duration;//音频时长
	@Expose
	private String play_url;//在线播放文件路径	
	@Expose	
	private int album_id;//专辑id
	@Expose
	private String cover_url;//封面
	@Expose
	private String title;//专辑标题
	@Expose
	private int play_times;//播放次数
	/**
	 * 是否收藏的
	 */
	@Expose
	private boolean is_favo;
	
	public int getAlbum_id() {
		return album_id;
	}
	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}
	public boolean isIs_favo() {
		return is_favo;
	}
	public void setIs_favo(boolean is_favo) {
		this.is_favo = is_favo;
	}
	public int getVod_id() {
		return vod_id;
	}
	public void setVod_id(int vod_id) {
		this.vod_id = vod_id;
	}
	public String getAudio_name() {
		return audio_name;
	}
	public void setAudio_name(String audio_name) {
		this.audio_name = audio_name;
	}

	public String getCover_url() {
		return cover_url;
	}
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getPlay_times() {
		return play_times;
	}
	public void setPlay_times(int play_times) {
		this.play_times = play_times;
	}
	public String getPlay_url() {
		return play_url;
	}
	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Matches another FavoriteAudioItem by vod_id alone, so List.contains and indexOf find an
	 * entry by track id. For example, two entries for vod 5 with different play_times or is_favo
	 * are equal. Any other object falls back to Object identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof FavoriteAudioItem){
			FavoriteAudioItem info = (FavoriteAudioItem) o;

			return vod_id == info.vod_id;
		}

		return super.equals(o);
	}

}
