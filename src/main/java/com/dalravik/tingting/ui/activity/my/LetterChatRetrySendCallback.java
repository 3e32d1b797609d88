/*
 * Handles the result of resending a chat message whose local cached row is id. On success the row
 * is deleted and newer messages are fetched. A failed result, or any data error other than errno
 * 109003, re-marks the message as failed and adds it to the list again. Errno 109003 shows the
 * shielding toast and drops the row without adding the message back.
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

 class LetterChatRetrySendCallback extends CommentChatTask
{
	LetterChatRetrySendCallback(
			LetterChatActivity activity, Context context, boolean showProgress,
			long id, LetterChatMessage message)
	{
		super(context, showProgress);
		this.activity = activity;
		this.id = id;
		this.message = message;
	}

	final LetterChatActivity activity;
	final long id;
	final LetterChatMessage message;

	@Override
	protected void onSuccess(Object obj)
	{
		handleResponse((CommentChatResponse) obj);
	}

	protected void handleResponse(CommentChatResponse response)
	{
		// A null data leaves the input, the sending flag and the list unchanged.
		if (response.data != null)
		{
			activity.inputEdit.setText("");
			activity.sending = false;
			if (response.data.succ == 1)
			{
				activity.sending = false;
				LocalCacheDao.getInstance(activity).deleteLetterChatMessage((int) id);
				if (activity.messages != null && activity.messages.size() > 0)
				{
					// Scans from the end for the last message with a non-negative id and fetches
					// from it; for example, ids [10, 11, -1] fetch from 11.
					for (int j = activity.messages.size(); j > 0; j--)
					{
						if (activity.messages.get(j - 1).getMessage_id() >= 0)
						{
							activity.loadMessages(activity.messages.get(j - 1)
									.getMessage_id(), true);
							break;
						}

					}
				}
				else
				{
					// With an empty or null list, the fetch starts one below the returned
					// message_id, so 42 becomes 41.
					activity.loadMessages(response.data.message_id - 1, true);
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
		if (response.errno == 109003)
		{
			ToastUtil.showToast(activity, R.string.shielding_letter);
			activity.inputEdit.setText("");
			activity.sending = false;

			LocalCacheDao.getInstance(activity).deleteLetterChatMessage((int) id);
			// Message 1 is posted after the row is deleted; the message itself is not added back.
			activity.basicHandler.sendEmptyMessage(1);
		}
		else
		{
			markSendFailed(message);
		}
	}

	private void markSendFailed(LetterChatMessage message)
	{
		ToastUtil.showToast(activity, R.string.download_send_info_fail);
		activity.inputEdit.setText("");
		activity.sending = false;
		// The flag -1 is written both to the in-memory message and to its cached row, which keeps
		// the two in step.
		message.setSendflag(-1);
		// The local row goes with the message, so a resend finds it by get_id.
		message.set_id((int) id);

		LocalCacheDao.getInstance(activity).updateLetterChatSendFlag((int) id, -1);
		// The failed message is appended at the end, after every message already in the list.
		activity.messages.add(message);
		activity.basicHandler.sendEmptyMessage(1);
	}
}
