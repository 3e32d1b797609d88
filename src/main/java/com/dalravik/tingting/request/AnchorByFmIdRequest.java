/*
 * Carries an fm_id with a page number and page size. fm_id is private but is still serialized
 * through @Expose, because Gson reads fields reflectively.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AnchorByFmIdRequest extends BaseRequest {	
	@Expose
	private int fm_id;
	@Expose
	public int page;
	@Expose
	public int limit;
	
	public AnchorByFmIdRequest(int fm_id,int page,int limit) {
		super();
		this.fm_id = fm_id;
		this.page = page;
		this.limit = limit;
	}
	
}
