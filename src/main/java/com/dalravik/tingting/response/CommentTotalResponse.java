/*
 * Maps a reply whose data object holds a single total count.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CommentTotalResponse extends BaseResponse {

	@Expose
	public CommentTotal data;

	/**
	 * Static, so it can be created without an enclosing CommentTotalResponse.
	 */
	public static class CommentTotal {
		@Expose
		public int total;
	}
}
