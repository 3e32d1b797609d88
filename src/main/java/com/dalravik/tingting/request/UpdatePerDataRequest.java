/*
 * Carries profile changes: an uploaded face image key, a signature and a nickname; the shorter
 * constructors leave the omitted fields null.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 更改用户信息
 */
public class UpdatePerDataRequest extends BaseRequest {
	
	// 如果需要修改头像，则为图片的key，直接在保存前上传到source,返回一个key
	@Expose public String face;
	
	// 签名
	@Expose private String sign;
	
	// 昵称
	@Expose private String nickname;
	
	public UpdatePerDataRequest(String face, String sign, String nickname) {
		this.face = face;
		this.sign = sign;
		this.nickname = nickname;
	}
	
	public UpdatePerDataRequest(String sign, String nickname) {
		this.sign = sign;
		this.nickname = nickname;
	}
	
	public UpdatePerDataRequest(String sign) {
		this.sign = sign;
	}
	
	/**
	 * Sets nothing, so every field stays null.
	 */
	public UpdatePerDataRequest() {
	}
	
}
