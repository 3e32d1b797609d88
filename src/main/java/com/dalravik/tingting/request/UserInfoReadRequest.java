/*
 * Asks for another user's page by user id; list_detail chooses between full info and first-page
 * content.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 读取用户页面
 */
public class UserInfoReadRequest extends BaseRequest {

	@Expose public int view_userid;			// 其他用户的user id
	
	// list_detail=1 读取用户所有信息
	// list_detail=0 读取用户列表第一页content中内容
	@Expose public int list_detail = 1;
	
	/**
	 * The constructor always overwrites the default list_detail of 1.
	 */
	public UserInfoReadRequest(int view_userid, int list_detail) {
		this.view_userid = view_userid;
		this.list_detail = list_detail;
	}
}
