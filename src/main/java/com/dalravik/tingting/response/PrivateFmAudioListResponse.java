/*
 * Holds the data object of a reply that carries just one integer field, suss.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class PrivateFmAudioListResponse extends BaseResponse{

	@Expose
	public PrivateFmAudioList data;
	
	public class PrivateFmAudioList{
		@Expose
		public int suss;
	}
}
