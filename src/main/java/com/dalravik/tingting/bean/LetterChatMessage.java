/*
 * Holds one private message: its local and server ids, the two users and the sender, the send
 * time, text, audio URL, type, duration and a send flag. All eleven fields are private, marked
 * @Expose, and reached through one getter and one setter each, with no checks. No constructor is
 * declared, so a new instance starts with every int at 0 and every string null.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class LetterChatMessage {

	/**
	 * Read and written through get_id and set_id, whose parameter is named id.
	 */
	@Expose
	private int _id;
	@Expose
	private int another_userid;
	@Expose
	private int send_userid;
	@Expose
	private int own_userid;
	@Expose
	private int message_id;
	/**
	 * Stored as an int, so it holds a whole-number time value, and a missing one reads as 0.
	 */
	@Expose
	private int send_time;
	@Expose
	private String audio_text;
	@Expose
	private String audio_full_url;
	@Expose
	private int message_type;
	@Expose
	private int duration;
	@Expose
	private int sendflag;

	public int get_id() {
		return _id;
	}

	public void set_id(int id) {
		this._id = id;
	}

	public int getAnother_userid() {
		return another_userid;
	}

	public void setAnother_userid(int another_userid) {
		this.another_userid = another_userid;
	}

	public int getOwn_userid() {
		return own_userid;
	}

	public void setOwn_userid(int own_userid) {
		this.own_userid = own_userid;
	}

	public int getMessage_id() {
		return message_id;
	}

	public void setMessage_id(int message_id) {
		this.message_id = message_id;
	}

	public int getSend_userid() {
		return send_userid;
	}

	public void setSend_userid(int send_userid) {
		this.send_userid = send_userid;
	}

	public int getSend_time() {
		return send_time;
	}

	public void setSend_time(int send_time) {
		this.send_time = send_time;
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

	public int getMessage_type() {
		return message_type;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getSendflag() {
		return sendflag;
	}

	public void setSendflag(int sendflag) {
		this.sendflag = sendflag;
	}

}
