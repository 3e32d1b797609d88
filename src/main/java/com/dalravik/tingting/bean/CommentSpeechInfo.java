/*
 * Holds one favourite comment as public fields whose names are the JSON keys, since Gson maps them
 * by field name with no renaming. Each field carries @Expose, so a Gson set to read only exposed
 * fields still fills all of them. The getters and setters reach the same fields.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * A favourite comment (voice or text), from the favourites list (type "4") or the local
 * favoritespeech table.
 */
public class CommentSpeechInfo {
	@Expose
	public int speech_id;
	@Expose
	public String audio_text;
	@Expose
	public String audio_url;
	@Expose
	public int userid;
	@Expose
	public String nickname;
	@Expose
	public String face;
	@Expose
	public int ctime;
	@Expose
	public int digg;
	@Expose
	public int egg;
	@Expose
	public int duration;
	@Expose
	public int reply_userid;
	@Expose
	public String reply_nickname;
	@Expose
	public int type_obj_id;

	/**
	 * The accessors are plain pass-throughs, so setting a value through them or through the public
	 * field has the same effect.
	 */
	public int getSpeech_id() {
		return speech_id;
	}

	public void setSpeech_id(int speech_id) {
		this.speech_id = speech_id;
	}

	public String getAudio_text() {
		return audio_text;
	}

	public void setAudio_text(String audio_text) {
		this.audio_text = audio_text;
	}

	public String getAudio_url() {
		return audio_url;
	}

	public void setAudio_url(String audio_url) {
		this.audio_url = audio_url;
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

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public int getDigg() {
		return digg;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public int getEgg() {
		return egg;
	}

	public void setEgg(int egg) {
		this.egg = egg;
	}

	/**
	 * From here on there are getters only, so duration, reply_userid, reply_nickname and
	 * type_obj_id change only through Gson or the public fields.
	 */
	public int getDuration() {
		return duration;
	}

	public int getReply_userid() {
		return reply_userid;
	}

	public String getReply_nickname() {
		return reply_nickname;
	}

	public int getType_obj_id() {
		return type_obj_id;
	}
}
