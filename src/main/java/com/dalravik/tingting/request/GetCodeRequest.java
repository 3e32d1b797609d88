/*
 * Sends a mobile number string and an int code_type, both set by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class GetCodeRequest extends BaseRequest {

	public GetCodeRequest(String mobile, int code_type) {
		this.mobile = mobile;
		this.code_type = code_type;
	}
	@Expose
    public String mobile;
	
	@Expose
    public int code_type;
	}
