/*
 * Dialog button listener for OrderActivity. It clears every appointment through
 * appointmentManager, then sends the activity's messageClear code to basicHandler as an empty
 * message.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class OrderClearClickListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderClearClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.appointmentManager.clearAppointments();
        activity.basicHandler.sendEmptyMessage(
                activity.messageClear);
    }
}
