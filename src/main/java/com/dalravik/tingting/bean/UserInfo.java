/*
 * Gson-mapped user profile with counts, flags, and a nested AnchorFmInfo describing the user's
 * station.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class UserInfo {
	@Expose
	public int userid;
	@Expose
	public String nickname;
	@Expose
	public String face_url;
	@Expose
	public int gender;
	@Expose
	public String location;
	@Expose
	public String sign;//签名
	@Expose
	public String anchor_intro;
	@Expose
	public int fans_total;
	@Expose
	public int follow_total;
	@Expose
	public int message_acl;//  私信接受权限  0：不接受   1：接受全部 2:接受关注的主播
	@Expose
	public int is_new_user; //是否是新用户
	@Expose
	public int vip_level; //VIP级别
	@Expose
	public String session_key;
	@Expose
	public AnchorFmInfo anchor_fm_info;
	@Expose
	public int anchor_id;
	@Expose
	public int auth_state;
	
	/**
	 * Non-static inner class, so constructing it directly needs an enclosing UserInfo. It holds
	 * the station's display flag, frequency, name and fm_id.
	 */
	public class AnchorFmInfo{
		@Expose
		public int display;
		@Expose
		public String frequency;
		@Expose
		public String name;
		@Expose
		public int fm_id;
	}
	
}
