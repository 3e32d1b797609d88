/*
 * Click handler bound by LoginActivity$$ViewBinder that, after debouncing, forwards the view to
 * OnClick(View), the entry point shared by all three login listeners.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class LoginPhoneClickListener extends DebouncingOnClickListener
{
	LoginPhoneClickListener(LoginActivity$$ViewBinder binder,
			LoginActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	@Override
	public void doClick(View view)
	{
		activity.OnClick(view);
	}
}
