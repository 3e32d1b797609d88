/*
 * Carries a code string, a mobile string and a code_type value on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class CheckIfCodeRequest extends BaseRequest {
	@Expose
	public String code;
	@Expose
	public String mobile;
	@Expose
	public int code_type;
	
	
	public CheckIfCodeRequest(String code, String mobile, int code_type) {
		super();
		this.code = code;
		this.mobile = mobile;
		this.code_type = code_type;
	}
	
	
}
