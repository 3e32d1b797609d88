/*
 * Carries a user_fm_id and an audio_list string, passed through unchanged, on top of the base
 * request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AddVodIntoMyRadioRequest extends BaseRequest {
	@Expose
	public int user_fm_id;
	
	@Expose
	public String audio_list;


	public AddVodIntoMyRadioRequest(int user_fm_id, String audio_list) {
		super();
		this.user_fm_id = user_fm_id;
		this.audio_list = audio_list;
	}
	
	
}
