/*
 * Sends a radio id with page and limit, all passed straight from the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class InstitutionAnchorRequest extends BaseRequest {
	
	public InstitutionAnchorRequest(int radio_id ,int page,int limit){
		this.radio_id = radio_id;
		this.page = page;
		this.limit = limit;
		
	}
	
	@Expose
    public int radio_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
