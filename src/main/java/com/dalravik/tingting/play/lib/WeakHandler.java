/*
 * Handler base whose owner is only weakly held. Subclasses must null-check getOwner, which fails
 * once the owner is collected.
 */
package com.dalravik.tingting.play.lib;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
	private WeakReference<T> mOwner;
	
	public WeakHandler(T owner) {
		mOwner = new WeakReference<T>(owner);
	}
		
	public T getOwner() {
		return mOwner.get();
	}
}
