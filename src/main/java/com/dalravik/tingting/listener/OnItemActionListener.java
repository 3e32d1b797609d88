/*
 * Callback for an action on an item, passing its view, index, content type and several identifiers
 * and flags in one call.
 */
package com.dalravik.tingting.listener;

import android.view.View;

import com.dalravik.tingting.util.ContentType;

public interface OnItemActionListener {
	public void onItemAction(View view, int index,ContentType type,
			int dirBoardcast, int providerId, boolean songIsFromPrivate, int albumId, int radioId, boolean isAll, int pageId, boolean isEnable);
}
