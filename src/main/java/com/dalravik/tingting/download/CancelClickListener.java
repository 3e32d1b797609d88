/*
 * Gives the download prompt's cancel button a click handler that does nothing.
 */
package com.dalravik.tingting.download;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
