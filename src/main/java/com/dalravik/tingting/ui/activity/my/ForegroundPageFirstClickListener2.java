/*
 * Debounced click handler bound by ForegroundPageActivity$$ViewBinder. The clicked view goes to
 * the shared OnClick(View), which the other foreground page button listeners also call.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ForegroundPageFirstClickListener2 extends DebouncingOnClickListener
{
	ForegroundPageFirstClickListener2(ForegroundPageActivity$$ViewBinder binder,
			ForegroundPageActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	final ForegroundPageActivity$$ViewBinder binder;
	final ForegroundPageActivity activity;

	@Override
	public void doClick(View view)
	{
		// The view is the only thing that tells this click apart from the others.
		activity.OnClick(view);
	}
}
