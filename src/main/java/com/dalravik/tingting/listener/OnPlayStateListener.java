/*
 * Callback pair that reports when playback starts and when it stops.
 */
package com.dalravik.tingting.listener;

public interface OnPlayStateListener {
	public void onStart();
	public void onStop();
}
