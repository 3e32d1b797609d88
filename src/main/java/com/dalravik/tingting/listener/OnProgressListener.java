/*
 * Callback that passes a progress value to the listener as an int.
 */
package com.dalravik.tingting.listener;

public interface OnProgressListener {
	public void onProgress(int progress);
}
