/*
 * Bare page request holding only page and limit, both set by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgrammeRadioResquest extends BaseRequest{

	public ProgrammeRadioResquest(int page, int limit) {
		this.page=page;
		this.limit=limit;
	}
	@Expose public int page;
	@Expose public int limit;
}
