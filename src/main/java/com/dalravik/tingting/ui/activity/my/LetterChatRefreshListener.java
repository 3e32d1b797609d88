package com.dalravik.tingting.ui.activity.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class LetterChatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	LetterChatRefreshListener(LetterChatActivity activity)
	{
		this.activity = activity;
	}

	final LetterChatActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// scrollToBottom pauses LetterChatPollTask; transcript mode off keeps new rows from
		// forcing a scroll.
		activity.scrollToBottom = true;
		activity.listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		activity.basicHandler.sendEmptyMessage(2);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		//no implemented
	}
}
