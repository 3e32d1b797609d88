/*
 * Callback with no arguments, signalling that a load should happen.
 */
package com.dalravik.tingting.listener;

public interface OnLoadListener {
	public void onLoad();
}
