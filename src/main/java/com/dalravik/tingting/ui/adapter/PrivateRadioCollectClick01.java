package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.MyPrivateRadioValue;

class PrivateRadioCollectClick01 implements View.OnClickListener {
	final MyPrivateRadioValue value;
	final int position;
	final PrivateRadioListAdapter01 adapter;

	PrivateRadioCollectClick01(
			PrivateRadioListAdapter01 privateRadioListAdapter01,
			MyPrivateRadioValue myPrivateRadioValue, int position2) {
		adapter = privateRadioListAdapter01;
		value = myPrivateRadioValue;
		position = position2;
	}

	@Override
	public void onClick(View v) {
		// Hands the bound value and its position to the listener. Without a collectionListener the
		// click does nothing.
		if (adapter.collectionListener != null) {
			adapter.collectionListener.collection(value, position);
		}
	}
}
