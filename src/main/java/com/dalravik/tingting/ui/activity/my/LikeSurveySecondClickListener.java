/*
 * Debounced listener from LikeSurveyActivity$$ViewBinder. It passes the clicked view to the same
 * OnClick(View) that the first survey listener uses, so the activity can tell the two buttons
 * apart by the view.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class LikeSurveySecondClickListener extends DebouncingOnClickListener
{
	LikeSurveySecondClickListener(LikeSurveyActivity$$ViewBinder binder,
			LikeSurveyActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	final LikeSurveyActivity$$ViewBinder binder;
	final LikeSurveyActivity activity;

	@Override
	public void doClick(View view)
	{
		activity.OnClick(view);
	}
}
