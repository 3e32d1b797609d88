/*
 * Status fields inherited by the response classes: error number and message, server name and
 * server time.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 返回的信息基类
 */
public class BaseResponse {
	
	@Expose public int errno;
	@Expose public String error;
	@Expose public String server;
	@Expose public String server_time;

}
