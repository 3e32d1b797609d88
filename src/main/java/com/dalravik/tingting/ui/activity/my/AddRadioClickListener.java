/*
 * Debounced click handler built by AddRadioActivity$$ViewBinder. It forwards a click to the
 * activity's no-argument OnClick and does not pass on which view was clicked.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class AddRadioClickListener extends DebouncingOnClickListener
{
	AddRadioClickListener(AddRadioActivity$$ViewBinder binder,
			AddRadioActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	final AddRadioActivity$$ViewBinder binder;
	final AddRadioActivity activity;

	@Override
	public void doClick(View view)
	{
		activity.OnClick();
	}
}
