/*
 * Handles a fetch of new chat messages. It appends them to the activity's in-memory list, caches
 * each one under the other user's id, optionally sends a broadcast, then posts message 1. The
 * success path and onDataException both clear the activity's requesting flag.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.GetChatResponse;
import com.dalravik.tingting.task.GetChatTask;

 class LetterChatFetchCallback extends GetChatTask
{
	LetterChatFetchCallback(LetterChatActivity activity, Context context, boolean showProgress,
			boolean notifyBroadcast)
	{
		super(context, showProgress);
		this.activity = activity;
		this.notifyBroadcast = notifyBroadcast;
	}

	final LetterChatActivity activity;
	final boolean notifyBroadcast;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((GetChatResponse) obj);

	}

	protected void handleResponse(GetChatResponse response)
	{
		// Assumes message_list is non-null whenever data is; an empty list takes the else branch
		// and only clears requesting.
		if (response.data != null && response.data.message_list.size() > 0)
		{

			activity.messages.addAll(response.data.message_list);
			for (int i = 0; i < response.data.message_list.size(); i++)
			{
				// Messages are cached one call at a time, in list order, after they have already
				// been added to the in-memory list.
				LocalCacheDao.getInstance(activity).insertLetterChatMessage(
						activity.anotherUserId, response.data.message_list.get(i));
			}
			if (notifyBroadcast)
			{
				// The intent carries only its action string, and notifyBroadcast alone decides
				// whether it is sent.
				Intent intentBroadCast = new Intent(
						"com.ting_ting.letterChat.BroadCastReceiver");
				activity.sendBroadcast(intentBroadCast);
			}
			// Message 1 is posted before requesting is cleared.
			activity.basicHandler.sendEmptyMessage(1);
			activity.requesting = false;
		}
		else
		{
			activity.requesting = false;
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp response)
	{
		activity.requesting = false;
	}
}
