package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * 订阅分类（或推荐条目的主播）：id 与名称。
 */
public class SubscribeInfo {
	@Expose
	public int id;
	@Expose
	public String name;

	public SubscribeInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
