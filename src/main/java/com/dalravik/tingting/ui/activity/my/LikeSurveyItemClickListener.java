/*
 * Forwards list item clicks to the activity's own onItemClick with every argument unchanged;
 * unlike the survey's button listeners, it adds no debouncing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

 class LikeSurveyItemClickListener implements AdapterView.OnItemClickListener
{
	LikeSurveyItemClickListener(LikeSurveyActivity$$ViewBinder binder,
			LikeSurveyActivity activity)
	{
		this.binder = binder;
		this.activity = activity;
	}

	final LikeSurveyActivity$$ViewBinder binder;
	final LikeSurveyActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.onItemClick(parent, view, position, id);
	}
}
