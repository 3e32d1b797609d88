package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * Gets the letters with a user. Set min_id for messages newer than a message, or max_id for older
 * ones.
 */
public class GetChatRequest extends BaseRequest {

	@Expose
	public int another_userid;

	@Expose
	public int min_id;

	@Expose
	public int max_id;

	@Expose
	public int limit;

	public GetChatRequest() {
	}

	public void setMin_id(int min_id) {
		this.min_id = min_id;
	}

	public void setMax_id(int max_id) {
		this.max_id = max_id;
	}
}
