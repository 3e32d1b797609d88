/*
 * Carries a favorite type and id, with an optional album id, on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CancelFavoriteRequest extends BaseRequest {
	@Expose
	public int favorite_type;

	@Expose
	public int favorite_id;
	
	@Expose
	public int album_id;

	

	/**
	 * Leaves album_id at 0, so the serialized request still contains album_id, with the value 0.
	 */
	public CancelFavoriteRequest(int favorite_type, int favorite_id) {
		super();
		this.favorite_type = favorite_type;
		this.favorite_id = favorite_id;
	}


	public CancelFavoriteRequest(int favorite_type, int favorite_id, int album_id) {
		super();
		this.favorite_type = favorite_type;
		this.favorite_id = favorite_id;
		this.album_id = album_id;
	}

	
	
	
}
