/*
 * Edit-list row click that passes the item and its position to PrivateRadioEditListAdapter's
 * collectionListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.MyPrivateRadioValue;

class PrivateRadioEditLayoutClick implements View.OnClickListener {
	final MyPrivateRadioValue value;
	final int position;
	final PrivateRadioEditListAdapter adapter;

	PrivateRadioEditLayoutClick(
			PrivateRadioEditListAdapter listAdapter,
			MyPrivateRadioValue myPrivateRadioValue, int position) {
		adapter = listAdapter;
		value = myPrivateRadioValue;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// collectionListener may be unset, in which case nothing happens.
		if (adapter.collectionListener != null) {
			adapter.collectionListener.collection(value, position);
		}
	}
}
