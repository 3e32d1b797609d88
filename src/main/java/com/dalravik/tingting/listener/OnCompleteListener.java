/*
 * Callback with no arguments, signalling that some work has completed.
 */
package com.dalravik.tingting.listener;

public interface OnCompleteListener {
	public void onComplete();
}
