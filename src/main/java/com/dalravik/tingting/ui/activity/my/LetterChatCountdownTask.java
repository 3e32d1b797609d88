/*
 * Timer tick for the voice recording countdown: each run lowers recordSeconds by one and posts
 * message 3.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.TimerTask;

 class LetterChatCountdownTask extends TimerTask
{
	LetterChatCountdownTask(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public void run()
	{
		activity.recordSeconds--;
		activity.basicHandler.sendEmptyMessage(3);
		// When the count reaches zero, message 5 is posted and the count goes back to 60, the same
		// value the touch listener sets when recording starts.
		if (activity.recordSeconds <= 0)
		{
			activity.basicHandler.sendEmptyMessage(5);
			activity.recordSeconds = 60;
		}
	}
}
