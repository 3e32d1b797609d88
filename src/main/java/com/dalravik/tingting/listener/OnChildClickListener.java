/*
 * Callback for a tapped child row, giving its content type, group, child position and view.
 */
package com.dalravik.tingting.listener;

import android.view.View;

import com.dalravik.tingting.util.ContentType;

public interface OnChildClickListener {
	public void onChildClick(ContentType type, int groupPosition, Object group, int childPosition,
			View view);
}
