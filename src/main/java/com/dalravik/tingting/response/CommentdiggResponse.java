/*
 * Maps a reply whose data object holds one integer, new_digg_data, sent back by the server.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CommentdiggResponse extends BaseResponse{

	@Expose
	public CommentN data;

	public class CommentN{
		@Expose
		public int new_digg_data;
	}
}
