package com.dalravik.tingting.bean;

/**
 * 一条搜索历史：所属用户、搜索词和搜索类型。
 */
public class SearchHistoryItem {
	private int userId;
	private String history;
	private int typeKey;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

	public int getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(int typeKey) {
		this.typeKey = typeKey;
	}
}
