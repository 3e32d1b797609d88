/*
 * Callback that passes the new position to the listener as an int.
 */
package com.dalravik.tingting.listener;

public interface OnPositionChangedListener {
	public void onPositionChanged(int position);
}
