/*
 * Dialog button listener for OrderActivity whose onClick holds no statements, so that button
 * triggers no action here.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class OrderIgnoreClickListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderIgnoreClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
