/*
 * Carries a vod_id_list string, passed through unchanged, together with a subject type and a
 * subject id, on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AudioOrderRequest extends BaseRequest {
	@Expose
	public String vod_id_list;
	@Expose
	public int subject_type;
	@Expose
	public int subject_id;
	
	
	public AudioOrderRequest(String vod_id_list, int subject_type,
			int subject_id) {
		super();
		this.vod_id_list = vod_id_list;
		this.subject_type = subject_type;
		this.subject_id = subject_id;
	}
	
	
}
