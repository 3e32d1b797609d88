/*
 * Posts empty message 4 to LetterChatActivity's handler each time it runs.
 */
package com.dalravik.tingting.ui.activity.my;

 class LetterChatDelayedMessageRunnable implements Runnable
{
	LetterChatDelayedMessageRunnable(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public void run()
	{
		activity.basicHandler.sendEmptyMessage(4);
	}
}
