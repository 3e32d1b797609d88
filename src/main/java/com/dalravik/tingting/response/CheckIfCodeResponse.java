/*
 * Maps a reply whose data object holds one succ integer, the server's verdict on the submitted
 * code.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CheckIfCodeResponse extends BaseResponse {

	@Expose
	public IsRightCodeResponseInfo data;

	public class IsRightCodeResponseInfo {
		@Expose
		public int succ;
	}
}
