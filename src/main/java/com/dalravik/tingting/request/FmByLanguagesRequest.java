/*
 * Sends a language id, taken from the constructor's lan argument, as private lang_id, together
 * with page and limit.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class FmByLanguagesRequest extends BaseRequest {
	public FmByLanguagesRequest(int lan , int page , int limit)
	{
		this.lang_id = lan;
		this.page = page;
		this.limit = limit;
	}
	
	@Expose
    private int lang_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;
}
