/*
 * Pairs a purpose type, such as face for the avatar, with the image File to upload.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

import java.io.File;

/**
 * 
 * @Brief 用户上传图片
 */
public class UpdatePerPicRequest extends BaseRequest {
	// 功能类型(face为用户头像)
	@Expose public String type;		
	@Expose public File pic;

	public UpdatePerPicRequest(String type, File pic) {
		this.type = type;
		this.pic = pic;
	}
}
