/*
 * Holds one forward record as parsed from JSON, with every field public and marked @Expose, which
 * Gson honours when it is built to skip fields without it. The top level carries ids, audio text
 * and URL, a timestamp and the ids of mentioned users, plus nested UserInfo objects and a
 * ForwardContentInfo. Absent int fields stay 0 and absent objects or lists stay null, so readers
 * must check them before use.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ForwardInfo {

	@Expose
	public int forward_id;
	@Expose
	public int send_userid;
	@Expose
	public int content_type;
	@Expose
	public int content_id;
	@Expose
	public int audio_type;
	@Expose
	public String audio_text;
	@Expose
	public String audio_url;
	@Expose
	public int ctime;
	@Expose
	public List<Integer> at_users;

	@Expose
	public UserInfo send_user_info;
	@Expose
	public UserInfo user_info;
	@Expose
	public List<UserInfo> at_users_info;
	@Expose
	public ForwardContentInfo content_info;

	/**
	 * Non-static inner class that gathers the fields of several content kinds side by side; a
	 * given payload fills only some of them, and the rest keep 0 or null.
	 */
	public class ForwardContentInfo {
		@Expose
		public int album_id;
		@Expose
		public String album_name;
		@Expose
		public String cover_base_url;

		@Expose
		public int program_id;
		@Expose
		public String programme_name;
		@Expose
		public int duration;
		@Expose
		public String play_url;

		@Expose
		public int vod_id;
		@Expose
		public String title;

		@Expose
		public int user_fm_id;
		@Expose
		public String user_fm_name;

		@Expose
		public int fm_type;
		@Expose
		public int fm_id;
		@Expose
		public String fm_name;
		@Expose
		public int fm_programme_id;

		@Expose
		public int radio_id;
		@Expose
		public String radio_name;
		@Expose
		public String frequency;
		@Expose
		public int speech_id;
		@Expose
		public String name;
		@Expose
		public String nickname;
		@Expose
		public String face_url;
		@Expose
		public String audio_name;
		@Expose
		public String audio_text;
		@Expose
		public int audio_ori_type;
		@Expose
		public int is_delete;
		@Expose
		public int userid;
		@Expose
		public String audio_full_text;

	}
}
