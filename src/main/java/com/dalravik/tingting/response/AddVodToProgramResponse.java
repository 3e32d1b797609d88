/*
 * Wraps a single succ flag for adding several episodes to a user album at once.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 批量添加单集到用户专辑
 */
public class AddVodToProgramResponse extends BaseResponse {

	@Expose public AddVodToProgramResult data;
	
	public class AddVodToProgramResult {
		// 0失败  1成功
		@Expose public int succ;
	}
}
