/*
 * Holds an error message string and a numeric errno; unlike the other replies it does not extend
 * BaseResponse.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class ErrorCodeResp {
	@Expose
	public String error;
	@Expose
	public int errno;
}
