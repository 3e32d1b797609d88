/*
 * Maps a comment list reply: data gives comment_num and a list of CommentInfoN entries. Each entry
 * describes one audio comment: the poster's and the reply target's ids and names, the audio URL,
 * duration and text, and the digg and egg counts.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetCommentListResponse extends BaseResponse{

	@Expose
	public CommentN data;

	public class CommentN{
		/**
		 * Read as its own JSON field, not computed from list, so it is not tied to the list's
		 * size.
		 */
		@Expose
		public int comment_num;

		@Expose
		public ArrayList<CommentInfoN> list;
	}


	public class CommentInfoN{
		@Expose
		public int speech_id;
		@Expose
		public int ctime;
		@Expose
		public String client;
		@Expose
		public int userid;
		@Expose
		public String nickname;
		@Expose
		public String face_url;
		@Expose
		public int reply_userid;
		@Expose
		public String reply_nickname;
		@Expose
		public int duration;
		@Expose
		public String audio_full_url;
		@Expose
		public int comment_id;
		@Expose
		public int digg;
		@Expose
		public int egg;
		@Expose
		public String audio_text;
		@Expose
		public int audio_ori_type;
		/**
		 * Starts as false when built with new; an is_favo value in the JSON replaces it.
		 */
		@Expose
		public boolean is_favo = false;
	}
}
