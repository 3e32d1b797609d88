/*
 * Handles the result of a first send of a message whose cached row is message.get_id(). On success
 * the row is deleted, the message is removed from the in-memory list, and a fetch starts from the
 * last message with a non-negative id. A failed result or a data error shows a toast and marks the
 * cached row with send flag -1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LetterChatMessage;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.CommentChatResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.CommentChatTask;
import com.dalravik.tingting.util.ToastUtil;

 class LetterChatSendCallback extends CommentChatTask
{
	LetterChatSendCallback(LetterChatActivity activity, Context context, boolean showProgress,
			LetterChatMessage message, int position)
	{
		super(context, showProgress);
		this.activity = activity;
		this.message = message;
		this.position = position;
	}

	final LetterChatActivity activity;
	final LetterChatMessage message;
	final int position;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((CommentChatResponse) obj);
	}

	protected void handleResponse(CommentChatResponse response)
	{
		// A null data does nothing, and the text in the input field is kept.
		if (response.data != null)
		{
			activity.inputEdit.setText("");
			if (response.data.succ == 1)
			{
				LocalCacheDao.getInstance(activity).deleteLetterChatMessage(
						message.get_id());
				// Removes the sent message itself, so earlier history inserted meanwhile does not shift it.
				activity.messages.remove(message);
				// Walks back from the end to the last message with a non-negative id; if there is
				// none, no fetch is made.
				for (int i = activity.messages.size() - 1; i >= 0; i--)
				{
					if (activity.messages.get(i).getMessage_id() >= 0)
					{
						activity.loadMessages(activity.messages.get(i)
								.getMessage_id(), true);
						break;
					}

				}
			}
			else
			{
				markSendFailed(message);
			}
		}
	}

	@Override
	protected void onDataException(ErrorCodeResp response)
	{
		markSendFailed(message);
	}

	/**
	 * Unlike the retry callback, only the cached row changes here; the in-memory message, the
	 * input field and the sending flag are left as they are.
	 */
	private void markSendFailed(LetterChatMessage message)
	{
		ToastUtil.showToast(activity, R.string.download_send_info_fail);
		LocalCacheDao.getInstance(activity).updateLetterChatSendFlag(
				message.get_id(), -1);
	}

}
