/*
 * Carries a page name and the client screen size along with the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AdvertRequest extends BaseRequest {
	
	@Expose
	public String page_name;
	@Expose
	public int client_height;
	@Expose
	public int client_width;
	
	@Expose
	public String sizetype;
	
	/**
	 * The arguments arrive as width and then height, the reverse of the field order. The only
	 * constructor fixes sizetype to "new", so callers cannot choose it.
	 */
	public AdvertRequest(String page_name,int client_width,int client_height) {
		super();
		this.page_name = page_name;
		this.client_height = client_height;
		this.client_width = client_width;
		this.sizetype = "new";
	}
	
}
