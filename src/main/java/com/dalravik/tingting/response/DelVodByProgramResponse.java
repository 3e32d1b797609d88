/*
 * Maps a reply whose data object holds one succ integer, the server's status for deleting by
 * program.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class DelVodByProgramResponse extends BaseResponse {

	@Expose
	public DelVodByProgramResult data;

	public class DelVodByProgramResult {
		@Expose
		public int succ;
	}
}
