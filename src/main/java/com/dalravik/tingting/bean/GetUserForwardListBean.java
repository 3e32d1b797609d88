/*
 * Holds one entry of a user's forward list with the same top-level fields as ForwardInfo, but kept
 * private behind one getter and one setter each, and with content_info typed as
 * ForwardContentTypeBean. Gson fills it through the @Expose fields, and code can also build it
 * with the full constructor or with the empty one followed by setters. toString joins the fields
 * into one line for logs.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GetUserForwardListBean {
	@Expose
	private int forward_id;
	@Expose
	private int send_userid;
	@Expose
	private int content_type;
	@Expose
	private int content_id;
	@Expose
	private int audio_type;
	@Expose
	private String audio_text;
	@Expose
	private String audio_url;
	@Expose
	private int ctime;
	/**
	 * Mentioned users appear twice: at_users holds only their int ids and at_users_info holds the
	 * nested UserInfo objects; either list may be null when absent.
	 */
	@Expose
	private List<Integer> at_users;
	
	
	@Expose
	private UserInfo send_user_info;
	@Expose
	private UserInfo user_info;
	@Expose
	private List<UserInfo> at_users_info;
	@Expose
	private ForwardContentTypeBean content_info;
	public int getCtime() {
		return ctime;
	}
	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
	public int getForward_id() {
		return forward_id;
	}
	public void setForward_id(int forward_id) {
		this.forward_id = forward_id;
	}
	public int getSend_userid() {
		return send_userid;
	}
	public void setSend_userid(int send_userid) {
		this.send_userid = send_userid;
	}
	public int getContent_type() {
		return content_type;
	}
	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}
	public int getContent_id() {
		return content_id;
	}
	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}
	public int getAudio_type() {
		return audio_type;
	}
	public void setAudio_type(int audio_type) {
		this.audio_type = audio_type;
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
	public List<Integer> getAt_users() {
		return at_users;
	}
	public void setAt_users(List<Integer> at_users) {
		this.at_users = at_users;
	}
	public List<UserInfo> getAt_users_info() {
		return at_users_info;
	}
	public void setAt_users_info(List<UserInfo> at_users_info) {
		this.at_users_info = at_users_info;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public UserInfo getSend_user_info() {
		return send_user_info;
	}
	public void setSend_user_info(UserInfo send_user_info) {
		this.send_user_info = send_user_info;
	}
	public ForwardContentTypeBean getContent_info() {
		return content_info;
	}
	public void setContent_info(ForwardContentTypeBean content_info) {
		this.content_info = content_info;
	}

	/**
	 * Copies each argument into its field without checks, so null lists or objects are kept as
	 * null; ctime is not a parameter, so it stays 0 until setCtime or parsing sets it.
	 */
	public GetUserForwardListBean(int forward_id, int send_userid,
			int content_type, int content_id, int audio_type,
			String audio_text, String audio_url, List<Integer> at_users,
			List<UserInfo> at_users_info, UserInfo user_info,
			UserInfo send_user_info, ForwardContentTypeBean content_info) {
		this.forward_id = forward_id;
		this.send_userid = send_userid;
		this.content_type = content_type;
		this.content_id = content_id;
		this.audio_type = audio_type;
		this.audio_text = audio_text;
		this.audio_url = audio_url;
		this.at_users = at_users;
		this.at_users_info = at_users_info;
		this.user_info = user_info;
		this.send_user_info = send_user_info;
		this.content_info = content_info;
	}
	/**
	 * Leaves every field at its default of 0 or null, for a parser or for callers that set fields
	 * one by one.
	 */
	public GetUserForwardListBean() {
	}
	@Override
	public String toString() {
		return "GetUserForwardListBean [forward_id=" + forward_id
				+ ", send_userid=" + send_userid + ", content_type="
				+ content_type + ", content_id=" + content_id
				+ ", audio_type=" + audio_type + ", audio_text=" + audio_text
				+ ", audio_url=" + audio_url + ", at_users=" + at_users
				+ ", at_users_info=" + at_users_info + ", user_info="
				+ user_info + ", send_user_info=" + send_user_info
				+ ", content_info=" + content_info + "]";
	}



	
}
