/*
 * Carries a user id and a page number. limit stays 20 because nothing changes it after
 * initialization.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class BokeListRequest extends BaseRequest {
	@Expose
	private int page = 1;
	
	@Expose
	private int limit = 20;

	@Expose
	private int userid;

	public BokeListRequest(int userid, int page) {
		super();
		this.userid = userid;
		this.page = page;
	}
}
