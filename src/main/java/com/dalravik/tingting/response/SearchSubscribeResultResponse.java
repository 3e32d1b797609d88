/*
 * Gson model of a subscription search reply: each SubscribeResult carries id, title, image, an
 * is_subscribe integer, programme and album ids, album type, vod_num, play_times and mtime.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SearchSubscribeResultResponse extends BaseResponse {

	@Expose
	public ArrayList<SubscribeResult> data;

	public class SubscribeResult {
		@Expose
		public int id;

		@Expose
		public String title;

		@Expose
		public String img;

		@Expose
		public int is_subscribe;

		@Expose
		public int program_id;

		@Expose
		public int album_type;

		@Expose
		public int album_id;

		@Expose
		public int vod_num;

		@Expose
		public int play_times;

		@Expose
		public int mtime;

	}
}
