/*
 * Same shape as PrivateFmAudioListResponse, with data carrying one integer field, suss, but
 * declared as a separate type.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class PrivateFmProgramAudioListResponse extends BaseResponse {

	@Expose
	public PrivateFmProgramAudioListInfo data;
	
	public class PrivateFmProgramAudioListInfo{
		@Expose
		public int suss;
	}
}
