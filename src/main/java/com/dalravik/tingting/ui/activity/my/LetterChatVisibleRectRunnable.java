/*
 * Copies the record button's locally visible rectangle into buttonRect, which the voice touch
 * listener then tests move coordinates against.
 */
package com.dalravik.tingting.ui.activity.my;

 class LetterChatVisibleRectRunnable implements Runnable
{
	LetterChatVisibleRectRunnable(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public void run()
	{
		activity.pressTapeButton
				.getLocalVisibleRect(activity.buttonRect);
	}
}
