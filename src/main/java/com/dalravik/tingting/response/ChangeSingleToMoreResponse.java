/*
 * Maps a reply whose data object holds one succ integer, the server's status for the request.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class ChangeSingleToMoreResponse extends BaseResponse {

	@Expose
	public ChangeSingleToMoreResult data;

	public class ChangeSingleToMoreResult {
		@Expose
		public int succ;
	}
}
