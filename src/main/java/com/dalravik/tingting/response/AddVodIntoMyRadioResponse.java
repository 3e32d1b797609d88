/*
 * Wraps a single succ flag telling whether adding the episode to the user's station worked.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 添加单集到用户电台
 */
public class AddVodIntoMyRadioResponse extends BaseResponse {
	@Expose public AddVodIntoMyRadio data;
	
	public class AddVodIntoMyRadio {
		
		// 添加结果  0:失败  1:成功
		@Expose public int succ;	
		
	}
}
