/*
 * Carries a fm_programme_id and an audio_list string, passed through unchanged, on top of the base
 * request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AddVodToProgramRequest extends BaseRequest {
	@Expose
	public int fm_programme_id;
	
	@Expose
	public String audio_list;


	public AddVodToProgramRequest(int fm_programme_id, String audio_list) {
		super();
		this.fm_programme_id = fm_programme_id;
		this.audio_list = audio_list;
	}
	
	
}
