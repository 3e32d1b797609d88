/*
 * Flat bean that holds, in one object, the fields used by several forwarded kinds: audio, album,
 * program, speech and private radio. The fields are private and reached through getters and
 * setters. Gson can fill them through the no-arg constructor, and the 19-argument constructor sets
 * all of them at once in declaration order. toString renders every field as one string.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class ForwardContentTypeBean 
{
	/**
	 * One instance has slots for every kind, so unset ints read 0 and unset strings read null.
	 */
	@Expose
	private int vod_id;
	@Expose
	private String audio_name;
	@Expose
	private String play_url;
	@Expose
	private String cover_base_url;
	@Expose
	private int is_delete;
	@Expose
	private int userid;
	@Expose
	private String nickname;
	@Expose
	private String face_url;
	@Expose
	private int album_id;
	@Expose
	private String title;
	@Expose
	private int program_id;
	@Expose
	private String name;
	@Expose
	private int speech_id;
	/**
	 * audio_ori_type is kept as a raw int, and this class gives its values no meaning.
	 */
	@Expose
	private int audio_ori_type;
	@Expose
	private String audio_text;
	@Expose
	private String audio_full_url;
	/**
	 * duration is a plain int with no unit or range enforced by this class.
	 */
	@Expose
	private int duration;
	@Expose
	private int user_fm_id;
	@Expose
	private String fm_name;
	
	public int getVod_id() {
		return vod_id;
	}
	/**
	 * Setters store the value unchecked, so negative ids and null strings are accepted.
	 */
	public void setVod_id(int vod_id) {
		this.vod_id = vod_id;
	}
	public String getAudio_name() {
		return audio_name;
	}
	public void setAudio_name(String audio_name) {
		this.audio_name = audio_name;
	}
	public String getPlay_url() {
		return play_url;
	}
	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}
	public String getCover_base_url() {
		return cover_base_url;
	}
	public void setCover_base_url(String cover_base_url) {
		this.cover_base_url = cover_base_url;
	}
	/**
	 * Returns the raw is_delete int, which this class does not interpret.
	 */
	public int getIs_delete() {
		return is_delete;
	}
	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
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
	public String getFace_url() {
		return face_url;
	}
	public void setFace_url(String face_url) {
		this.face_url = face_url;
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
	public int getProgram_id() {
		return program_id;
	}
	public void setProgram_id(int program_id) {
		this.program_id = program_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getSpeech_id() {
		return speech_id;
	}
	public void setSpeech_id(int speech_id) {
		this.speech_id = speech_id;
	}
	public int getAudio_ori_type() {
		return audio_ori_type;
	}
	public void setAudio_ori_type(int audio_ori_type) {
		this.audio_ori_type = audio_ori_type;
	}
	public String getAudio_text() {
		return audio_text;
	}
	public void setAudio_text(String audio_text) {
		this.audio_text = audio_text;
	}
	public String getAudio_full_url() {
		return audio_full_url;
	}
	public void setAudio_full_url(String audio_full_url) {
		this.audio_full_url = audio_full_url;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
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
	
	/**
	 * Arguments are positional and follow the field order. Neighbours of the same type, such as
	 * is_delete and userid or nickname and face_url, still compile if swapped, so check the order
	 * when calling.
	 */
	public ForwardContentTypeBean(int vod_id, String audio_name,
			String play_url, String cover_base_url, int is_delete, int userid,
			String nickname, String face_url, int album_id, String title,
			int program_id, String name, int speech_id, int audio_ori_type,
			String audio_text, String audio_full_url, int duration,
			int user_fm_id, String fm_name) {
		super();
		this.vod_id = vod_id;
		this.audio_name = audio_name;
		this.play_url = play_url;
		this.cover_base_url = cover_base_url;
		this.is_delete = is_delete;
		this.userid = userid;
		this.nickname = nickname;
		this.face_url = face_url;
		this.album_id = album_id;
		this.title = title;
		this.program_id = program_id;
		this.name = name;
		this.speech_id = speech_id;
		this.audio_ori_type = audio_ori_type;
		this.audio_text = audio_text;
		this.audio_full_url = audio_full_url;
		this.duration = duration;
		this.user_fm_id = user_fm_id;
		this.fm_name = fm_name;
	}
	/**
	 * Leaves every field at 0 or null; Gson, and any caller that sets fields one by one, starts
	 * from here.
	 */
	public ForwardContentTypeBean() {
		super();
	}
	/**
	 * Labels the output ForwardContentType rather than the class name, and prints null for unset
	 * strings. A fresh instance gives vod_id=0, audio_name=null and so on.
	 */
	@Override
	public String toString() {
		return "ForwardContentType [vod_id=" + vod_id + ", audio_name="
				+ audio_name + ", play_url=" + play_url + ", cover_base_url="
				+ cover_base_url + ", is_delete=" + is_delete + ", userid="
				+ userid + ", nickname=" + nickname + ", face_url=" + face_url
				+ ", album_id=" + album_id + ", title=" + title
				+ ", program_id=" + program_id + ", name=" + name
				+ ", speech_id=" + speech_id + ", audio_ori_type="
				+ audio_ori_type + ", audio_text=" + audio_text
				+ ", audio_full_url=" + audio_full_url + ", duration="
				+ duration + ", user_fm_id=" + user_fm_id + ", fm_name="
				+ fm_name + "]";
	}
	
	
}
