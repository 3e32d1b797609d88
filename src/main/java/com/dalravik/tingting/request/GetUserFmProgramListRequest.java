/*
 * Sends a user radio id, page, limit and empty_restrict, all through private exposed fields with
 * no accessors.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 获取某个私人电台下的节目列表
 * 
 * 
 */
public class GetUserFmProgramListRequest extends BaseRequest {
	
	/**
	 * The initial 0 is always overwritten, because every constructor ends in the four-argument
	 * one.
	 */
	@Expose
	private int empty_restrict = 0;
	
	@Expose
	private int user_fm_id;
	
	@Expose
	private int page;
	
	@Expose
	private int limit;

	public GetUserFmProgramListRequest(int user_fm_id, int page, int limit, int empty_restrict) {
		this.user_fm_id = user_fm_id;
		this.page = page;
		this.limit = limit;
		this.empty_restrict = empty_restrict;
	}

	/**
	 * Constructors chain with defaults; for example GetUserFmProgramListRequest(7) becomes (7, 1),
	 * then (7, 1, 20), then (7, 1, 20, 0).
	 */
	public GetUserFmProgramListRequest(int user_fm_id) {
		this(user_fm_id, 1);
	}

	public GetUserFmProgramListRequest(int user_fm_id, int page) {
		this(user_fm_id, page, 20);
	}

	public GetUserFmProgramListRequest(int user_fm_id, int page, int limit) {
		this(user_fm_id, page, limit, 0);
	}
	
}
