/*
 * Click listener for one appointment row that forwards its position and the appointment's program
 * id to OrderAdapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.AppointmentInfo;

class OrderItemClick implements View.OnClickListener {
	final OrderAdapter adapter;
	final AppointmentInfo info;
	final int position;

	OrderItemClick(OrderAdapter orderAdapter, int position,
			AppointmentInfo appointmentInfo) {
		adapter = orderAdapter;
		this.position = position;
		info = appointmentInfo;
	}

	@Override
	public void onClick(View v) {
		// The empty string is a fixed argument, and listener is called without a null check.
		adapter.listener.listenerMethod(position, "", info.getProgramId());
	}
}
