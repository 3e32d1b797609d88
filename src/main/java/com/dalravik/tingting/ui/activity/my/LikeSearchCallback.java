/*
 * Handles the result of the like submission. The survey finishes when the response reports succ 1,
 * and also when there is no network, after a toast.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.LikeSearchResponse;
import com.dalravik.tingting.task.LikeSearchTask;
import com.dalravik.tingting.util.ToastUtil;

 class LikeSearchCallback extends LikeSearchTask
{
	LikeSearchCallback(LikeSurveyActivity activity, Context context, boolean showProgress)
	{
		super(context, showProgress);
		this.activity = activity;
	}

	final LikeSurveyActivity activity;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((LikeSearchResponse) obj);
	}

	protected void handleResponse(LikeSearchResponse response)
	{
		super.onSuccess(response);
		// Any other succ value leaves the survey open.
		if (response.data.succ == 1)
		{
			activity.finishSurvey();
		}
	}

	@Override
	protected void onNoNetWorkException()
	{
		// Unlike LikeListCallback, the base no-network handling is not called here.
		ToastUtil.showToast(activity, R.string.net_fail);
		activity.finishSurvey();
	}
}
