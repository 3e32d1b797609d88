package com.dalravik.tingting.category;

/**
 * Keeps the tab picked at the bottom of the main screen (1 to 4).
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
