/*
 * Consumes every key on the enable-download prompt, Back included, so keys cannot close it.
 */
package com.dalravik.tingting.download;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DownloadPromptKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {	
		return true;
	}
}
