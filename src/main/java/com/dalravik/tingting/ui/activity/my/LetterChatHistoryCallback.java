/*
 * Handles a page of older chat history. The fetched messages are placed ahead of those already in
 * the activity's list, and message 1 is posted.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.GetChatResponse;
import com.dalravik.tingting.task.GetChatTask;

 class LetterChatHistoryCallback extends GetChatTask
{
	LetterChatHistoryCallback(LetterChatActivity activity, Context context, boolean showProgress)
	{
		super(context, showProgress);
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((GetChatResponse) obj);
	}

	protected void handleResponse(GetChatResponse response)
	{
		// An empty page changes nothing and posts no message.
		if (response.data.message_list.size() > 0)
		{
			// The refresh mode is updated from the page size before the list is rebuilt; for
			// example, a page of 20 passes 20.
			activity.updateRefreshMode(response.data.message_list.size());
			// Appending the current list to the response and then copying it back keeps older
			// messages first: history [a, b] plus shown [c] becomes [a, b, c].
			response.data.message_list.addAll(activity.messages);
			activity.messages.clear();
			activity.messages.addAll(response.data.message_list);
			activity.basicHandler.sendEmptyMessage(1);
		}
	}
}
