package com.dalravik.tingting.bean;

/**
 * A search history entry: its user, the search word and the search type.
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
