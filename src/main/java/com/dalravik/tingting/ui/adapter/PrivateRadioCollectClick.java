/*
 * Click listener that reports a collect tap on one private radio item, passing the item and its
 * position to the adapter's collectionListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.MyPrivateRadioValue;

class PrivateRadioCollectClick implements View.OnClickListener {
	final MyPrivateRadioValue value;
	final int position;
	final PrivateRadioListAdapter adapter;

	PrivateRadioCollectClick(PrivateRadioListAdapter privateRadioListAdapter,
			MyPrivateRadioValue myPrivateRadioValue, int position) {
		adapter = privateRadioListAdapter;
		value = myPrivateRadioValue;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// With no listener registered, the tap has no effect.
		if (adapter.collectionListener != null) {
			adapter.collectionListener.collection(value, position);
		}
	}
}
