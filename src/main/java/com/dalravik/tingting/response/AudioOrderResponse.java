/*
 * Wraps a list that pairs each episode vod_id with its order value, giving the sequence of the
 * episodes.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 单集的顺序
 */
public class AudioOrderResponse extends BaseResponse {
	@Expose public AudioOrder data;
	
	public class AudioOrder {
		@Expose public ArrayList<AudioOrderInfo> list;
	}
	
	public class AudioOrderInfo {
		@Expose public int vod_id;
		@Expose public int order;
	}
}
