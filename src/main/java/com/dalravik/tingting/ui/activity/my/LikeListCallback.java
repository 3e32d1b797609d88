/*
 * Loads the user's saved like ids for LikeSurveyActivity. Each returned string is parsed as an
 * integer and marked true in selectedMap, then the adapter is told its data changed.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.GetLikeResponse;
import com.dalravik.tingting.task.GetLikeTask;
import com.dalravik.tingting.util.ToastUtil;

 class LikeListCallback extends GetLikeTask
{
	LikeListCallback(LikeSurveyActivity activity, Context context, boolean showProgress)
	{
		super(context, showProgress);
		this.activity = activity;
	}

	final LikeSurveyActivity activity;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((GetLikeResponse) obj);
	}

	protected void handleResponse(GetLikeResponse response)
	{
		// The base success handling runs before the activity's state is touched.
		super.onSuccess(response);
		activity.likeNames = response.data;
		for (int i = 0; i < activity.likeNames.size(); i++)
		{
			// Each entry must parse as an int; for example, "12" marks key 12. A non-numeric entry
			// throws NumberFormatException. Keys already in selectedMap are not removed.
			activity.selectedMap.put(Integer.parseInt(activity.likeNames.get(i)), true);
		}
		activity.likeAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onNoNetWorkException()
	{
		// After the base handling, a network failure shows net_fail and leaves likeNames
		// unchanged.
		super.onNoNetWorkException();
		ToastUtil.showToast(activity, R.string.net_fail);
	}

}
