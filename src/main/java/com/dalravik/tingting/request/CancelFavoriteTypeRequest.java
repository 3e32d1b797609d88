/*
 * Carries only a favorite type on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CancelFavoriteTypeRequest extends BaseRequest {
	@Expose
	public int favorite_type;


	public CancelFavoriteTypeRequest(int favorite_type) {
		super();
		this.favorite_type = favorite_type;
	}
	
	
}
