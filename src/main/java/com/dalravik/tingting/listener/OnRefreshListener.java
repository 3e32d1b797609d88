package com.dalravik.tingting.listener;

/**
 * Callback with no arguments, signalling that a refresh was requested.
 */
public interface OnRefreshListener {
	public void onRefresh();
}
