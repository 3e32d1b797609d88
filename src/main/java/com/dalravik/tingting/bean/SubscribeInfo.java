package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

/**
 * A subscription category (or a recommended item's anchor): id and name.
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
