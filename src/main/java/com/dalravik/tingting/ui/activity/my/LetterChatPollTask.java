package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.util.NetworkUtil;

import java.util.TimerTask;

 class LetterChatPollTask extends TimerTask
{
	LetterChatPollTask(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public void run()
	{
		// No polling while scrollToBottom is true.
		if (activity.scrollToBottom == false)
		{
			if (!NetworkUtil.isNetworkAvailable())
			{
				// offlineReported records that message 6 was sent, so 6 and 7 each fire once per
				// connectivity change.
				if (activity.offlineReported == false)
				{
					activity.offlineReported = true;
					activity.basicHandler.sendEmptyMessage(6);
				}
			}
			else
			{
				if (activity.offlineReported)
				{
					activity.offlineReported = false;
					activity.basicHandler.sendEmptyMessage(7);
				}
				if (activity.messages != null && activity.messages.size() > 0)
				{
					// Polls from the newest non-negative message id; with an empty list nothing is
					// polled.
					try
					{
						for (int i = activity.messages.size(); i > 0; i--)
						{
							if (activity.messages.get(i - 1).getMessage_id() >= 0)
							{
								activity.loadMessages(activity.messages.get(i - 1)
										.getMessage_id(), false);
								break;
							}
						}
					}
					catch (IndexOutOfBoundsException e)
					{
						// The list was rebuilt on the UI thread; the next tick polls again.
					}
				}
			}
		}
	}
}
