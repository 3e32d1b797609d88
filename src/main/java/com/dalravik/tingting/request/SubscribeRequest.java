package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 添加订阅
 */
public class SubscribeRequest extends BaseRequest {
	// 0: 拉取用户订阅专辑信息; timestamp = 客户端最后一次添加的订阅timestamp, 
	//    由服务器通知更新的收藏, 剔除的数据不返回。 
	// 1: 拉取用户所有新增的订阅专辑;timestamp = 0, 返回服务器所的订阅列表
	@Expose public int timestamp = 0;
	
	/**
	 * A timestamp of 0 asks for the whole subscribed list, per the note above.
	 */
	public SubscribeRequest(int timestamp) {
		this.timestamp = timestamp;
	}
	
}
