/*
 * Carries a user_fm_id, an audio id and an alias_name string on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ChangeVodNameRequest extends BaseRequest {
	@Expose
	public int user_fm_id;
	@Expose
	public int audio_id;
	@Expose
	public String alias_name;
	
	
	
	public ChangeVodNameRequest(int user_fm_id, int audio_id, String alias_name) {
		super();
		this.user_fm_id = user_fm_id;
		this.audio_id = audio_id;
		this.alias_name = alias_name;
	}
	
	
}
