/*
 * Carries only a user_fm_id on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ChangeSingleToMoreRequest extends BaseRequest {
	@Expose
	public int user_fm_id;

	public ChangeSingleToMoreRequest(int user_fm_id) {
		super();
		this.user_fm_id = user_fm_id;
	}
	
	
	
	
}
