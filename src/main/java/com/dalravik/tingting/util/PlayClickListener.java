/*
 * Turns each click on its view into an empty message with code 120, sent to the given Handler.
 */
package com.dalravik.tingting.util;

import android.os.Handler;
import android.view.View;

final class PlayClickListener implements View.OnClickListener {

	final Handler handler;

	PlayClickListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.sendEmptyMessage(120);
	}
}
