/*
 * Keeps the bottom edge, in parent coordinates, from the latest layout pass and exposes it through
 * getScreenHeight; the value reads 0 until the first layout.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InputMethodLayout extends RelativeLayout {

	private static final String LOG_TAG = "InputMethodLayout";
	private boolean keyboardShown;
	private boolean heightChanged;
	private int screenHeight;
	public static final byte KEYBOARD_HIDDEN = -1;
	public static final byte KEYBOARD_SHOWN = -2;
	public static final byte KEYBOARD_CHANGED = -3;
	
	public InputMethodLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InputMethodLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputMethodLayout(Context context) {
		super(context);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Updated on every layout pass, including those where changed is false.
		screenHeight = b;
	}
	
	public int getScreenHeight() {
		return screenHeight;
	}
}
