/*
 * Loads a page of stations for RadioSecChannelFragment and writes the result into the fragment's
 * shared state. On success it appends fm_list to radioList, posts a PopMusicUpdateRunnable to
 * redraw on the handler's thread, and advances currentPage against total_page. Every error path
 * finishes the pull-to-refresh, but only if the fragment is not destroyed; it sends error message
 * 0 only while firstLoad is still set.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.PopMusicResponse;
import com.dalravik.tingting.task.PopMusicTask;

class PopMusicLoadTask extends PopMusicTask {

	final RadioSecChannelFragment fragment;

	PopMusicLoadTask(RadioSecChannelFragment fragment, Context context, boolean isShowDialog) {
		super(context, isShowDialog);
		this.fragment = fragment;
	}

	@Override
	protected void onSuccess(Object result) {
		handleResponse((PopMusicResponse) result);
	}

	protected void handleResponse(PopMusicResponse response) {
		super.onSuccess(response);
		// If data or fm_list is null, nothing in the fragment changes.
		if ((response.data != null) && (response.data.fm_list != null)) {
			fragment.radioList.addAll(response.data.fm_list);
			fragment.handler.post(new PopMusicUpdateRunnable(this));
			fragment.pendingCount = response.data.total_page;
			// Example: with total_page 3 and currentPage 3, currentPage becomes 4. Since 4 > 3,
			// message 1 is sent, and RadioSecChannelRefreshListener stops requesting more pages.
			fragment.currentPage = fragment.currentPage + 1;
			if (fragment.currentPage > fragment.pendingCount) {
				fragment.handler.sendEmptyMessage(1);
			}
		}
	}
	
	@Override
	protected void onDataException(ErrorCodeResp resp) {
		super.onDataException(resp);
		// Checked so that views are not touched after the fragment is torn down.
		if (!fragment.destroyed) {
			fragment.mListView.onRefreshComplete();
			if (fragment.firstLoad) {
				fragment.sendErrorMessage(0);
			}
		}
	}
	
	@Override
	protected void onServerException() {
		super.onServerException();
		if (!fragment.destroyed) {
			fragment.mListView.onRefreshComplete();
			if (fragment.firstLoad) {
				fragment.sendErrorMessage(0);
			}
		}
	}
	
	@Override
	protected void onNoNetWorkException() {
		if (!fragment.destroyed) {
			fragment.mListView.onRefreshComplete();
			if (fragment.firstLoad) {
				fragment.sendErrorMessage(0);
			}
		}
	}

}
