/*
 * Carries only the client width and height on top of the base request fields. The constructor
 * takes the width first.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AdvertStartRequest extends BaseRequest {
	
	@Expose
	public int client_height;
	@Expose
	public int client_width;
	
	public AdvertStartRequest(int client_width,int client_height) {
		super();
		this.client_height = client_height;
		this.client_width = client_width;
	}
	
}
