/*
 * Gson-mapped reply whose data holds only an integer succ field.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class LikeSearchResponse extends BaseResponse {
	@Expose
	public LikeSearchResponseInfo data;

	public class LikeSearchResponseInfo {
		@Expose
		public int succ;
	}
}
