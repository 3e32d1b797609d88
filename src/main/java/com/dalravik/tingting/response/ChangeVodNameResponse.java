/*
 * Maps a reply whose data object holds one succ integer, the server's status for the rename
 * request.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class ChangeVodNameResponse extends BaseResponse {

	@Expose
	public ChangeVodNameResult data;

	public class ChangeVodNameResult {
		@Expose
		public int succ;
	}
}
