/*
 * Sends a content class id, from the constructor's sect_id argument, as private
 * fm_content_class_id, plus page and limit.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmBySectRequest extends BaseRequest {
	public FmBySectRequest(int sect_id , int page , int limit)
	{
		this.fm_content_class_id = sect_id;
		this.page = page;
		this.limit = limit;
	}
	@Expose
    private int fm_content_class_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
