/*
 * Callback that passes the new index to the listener as an int.
 */
package com.dalravik.tingting.listener;

public interface OnIndexChangedListener {
	public void onIndexChanged(int index);
}
