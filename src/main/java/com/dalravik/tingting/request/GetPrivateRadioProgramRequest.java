package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 获取某个私人电台下的节目列表
 * 
 * 
 */
public class GetPrivateRadioProgramRequest extends BaseRequest {

	/**
	 * The first argument is sent as user_fm_id. Page and limit pass through.
	 */
	public GetPrivateRadioProgramRequest(int user_fm_id,int page,int limit) {
		this.user_fm_id = user_fm_id;
		this.page = page;
		this.limit = limit;
	}
	
	@Expose
	public int user_fm_id;
	
	@Expose
	public int page;
	
	@Expose
	public int limit;

	}
