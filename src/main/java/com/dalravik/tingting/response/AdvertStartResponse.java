/*
 * Wraps one startup ad: its type, content and image, plus a status that says whether the
 * full-screen ad can be skipped.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 启动广告
 */
public class AdvertStartResponse extends BaseResponse {
	
	public static class AdvertStartBase {
		@Expose public String type;			// 广告类型
		@Expose public String content;		// 广告内容
		@Expose public String img;			// 广告图片
		@Expose public int status;			// 0表示全屏切图不可跳过，1表示右上角logo可跳过
	}
	
	@Expose public AdvertStartBase data;

}
