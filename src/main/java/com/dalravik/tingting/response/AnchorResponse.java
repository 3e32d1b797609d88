/*
 * Wraps one host's profile as an AnchorEntity in data.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.playentity.AnchorEntity;
import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 功能：获得主播个人信息
 */
public class AnchorResponse extends BaseResponse {
	
	@Expose public AnchorEntity data;

}
