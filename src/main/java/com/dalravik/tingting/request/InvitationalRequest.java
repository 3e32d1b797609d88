/*
 * Sends a sort string with page and limit; the constructor's pages argument is stored in page.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class InvitationalRequest extends BaseRequest {

	public InvitationalRequest(String sort, int pages, int limit) {
		this.page = pages;
		this.limit = limit;
		this.sort = sort;
	}

	@Expose
	public int page;

	@Expose
	public int limit;

	@Expose
	public String sort;

}
