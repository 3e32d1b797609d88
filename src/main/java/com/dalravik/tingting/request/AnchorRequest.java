/*
 * Carries album, audio and program ids on top of the base request fields. All three are private
 * and are set only by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AnchorRequest extends BaseRequest {
	
	@Expose
	private int album_id;
	@Expose
	private int vod_id;
	@Expose
	private int program_id;
	
	public AnchorRequest(int album_id,int vod_id,int program_id) {
		super();
		this.album_id = album_id;
		this.vod_id = vod_id;
		this.program_id = program_id;
	}
	
}
