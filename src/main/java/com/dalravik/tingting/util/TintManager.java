package com.dalravik.tingting.util;

import android.app.Activity;

/**
 * The status bar tint the screens' base class uses, as StatusBarTintManager.
 */
public class TintManager extends StatusBarTintManager {

	public TintManager(Activity activity) {
		super(activity);
	}
}
