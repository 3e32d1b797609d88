/*
 * Maps a reply whose data object holds one integer, new_egg_data, sent back by the server.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CommentEggResponse extends BaseResponse{

	@Expose
	public CommentN data;

	public class CommentN{
		@Expose
		public int new_egg_data;
	}
}
