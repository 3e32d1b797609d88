/*
 * Carries a single album id on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AlbumAudioDetailRequest extends BaseRequest {
	@Expose
	public int album_id;
	
	
	
	public AlbumAudioDetailRequest(int album_id) {
		super();
		this.album_id = album_id;
	}
	
	
}
