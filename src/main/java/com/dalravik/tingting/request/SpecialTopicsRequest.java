/*
 * Page request for one special_id with an is_show int; the constructor stores all four values in
 * field order.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SpecialTopicsRequest extends BaseRequest{

	@Expose public int special_id;
	@Expose public int is_show;
	@Expose public int page;
	@Expose public int limit;
	public SpecialTopicsRequest(int special_id, int is_show, int page, int limit) {
		this.special_id = special_id;
		this.is_show = is_show;
		this.page = page;
		this.limit = limit;
	}

}
