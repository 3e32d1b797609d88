/*
 * Holds the reply data for adding a private radio, which carries a single integer user_fm_id.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 添加私有电台响应
 */
public class PrivateRadioAddRadioResponse extends BaseResponse{

	@Expose
	public Result data;
	
	public class Result{
		
		@Expose
		public int user_fm_id;
		
	}
}
