package com.dalravik.tingting.category;

/**
 * 记录首页底部当前选中的标签页（1 到 4）。
 */
public class SelectionState {

	private static final SelectionState instance = new SelectionState();

	private volatile int selectedId;

	private SelectionState() {
	}

	public static SelectionState getInstance() {
		return instance;
	}

	public void setSelectedId(int id) {
		selectedId = id;
	}

	public boolean isSelected(int id) {
		return selectedId == id;
	}
}
