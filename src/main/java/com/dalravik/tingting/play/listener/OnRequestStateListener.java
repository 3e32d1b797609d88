/*
 * Callback pair that signals a request started or was cancelled.
 */
package com.dalravik.tingting.play.listener;

public interface OnRequestStateListener {
	public void requestStart();
	
	public void requestCancel();
}
