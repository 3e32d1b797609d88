/*
 * Forwards each click on its view to the given Handler as an empty message with code 121.
 */
package com.dalravik.tingting.util;

import android.os.Handler;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

	final Handler handler;

	ShareClickListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.sendEmptyMessage(121);
	}
}
