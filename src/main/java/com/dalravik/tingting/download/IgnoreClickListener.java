/*
 * Click handler for the single acknowledgement button on the mobile-network notice; it performs no
 * action.
 */
package com.dalravik.tingting.download;

import android.content.DialogInterface;

final class IgnoreClickListener implements DialogInterface.OnClickListener {
	IgnoreClickListener() {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
