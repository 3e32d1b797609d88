/*
 * Carries a type, a podcast_type, a page number and a page size on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class BlogSecChannelRequest extends BaseRequest {
	@Expose
	public int type;
	@Expose
	public int podcast_type;
	@Expose	
	public int page;
	@Expose
	public int limit;
	
	
	
	public BlogSecChannelRequest(int type, int podcast_type, int page, int limit) {
		super();
		this.type = type;
		this.podcast_type = podcast_type;
		this.page = page;
		this.limit = limit;
	}
	
	
	
	
}
