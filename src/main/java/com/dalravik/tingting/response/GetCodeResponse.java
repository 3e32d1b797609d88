/*
 * Maps a reply carrying mobile and code strings and an integer timestamp.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class GetCodeResponse extends BaseResponse {

	@Expose
	public GetCodeInfo data;

	public class GetCodeInfo {
		@Expose
		public String mobile;
		@Expose
		public String code;
		@Expose
		public int timestamp;
	}
}
