/*
 * Callback that passes changed data to the listener as an Object.
 */
package com.dalravik.tingting.listener;

public interface OnDataChangedListener {
	public void onDataChanged(Object data);
}
