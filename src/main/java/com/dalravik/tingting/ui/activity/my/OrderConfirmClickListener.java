/*
 * Dialog button listener that deletes the appointment at the position stored when it was built. It
 * reports the deletion to OrderActivity's handler.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class OrderConfirmClickListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;
    final int position;

    OrderConfirmClickListener(OrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The handler is told only when deleteAppointment returns 1, and the appointment at that
        // position travels as the message object. Any other result sends nothing.
        if (activity.appointmentManager.deleteAppointment(activity.appointments.get(position)) == 1) {
            activity.basicHandler.obtainMessage(
                    activity.messageDelete, activity.appointments.get(position))
                    .sendToTarget();
        }

    }
}
