/*
 * Handles pull gestures on the blog channel list: pulling down does nothing, and pulling up asks
 * the fragment's channelPresenter for the next page. The paging state (hasMore, pageIndex,
 * pageSize, channelId, tabType) is read from the fragment, so the fragment must keep it current
 * after each load.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.dalravik.tingting.util.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BlogSecChannelRefreshListener
    implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final BlogSecChannelFragment fragment;

  BlogSecChannelRefreshListener(BlogSecChannelFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // When hasMore is false no request is made and handler message 1 is sent instead. When
    // offline, the loading view is shown and message 4 is sent.
    if (fragment.hasMore) {
      if (fragment.loadingView != null) {
	fragment.loadingView.setVisibility(View.GONE);
      }
      if (NetworkUtil.isNetworkAvailable()) {
	fragment.channelPresenter.loadSecChannels(fragment.activity, fragment.tabType, fragment.channelId,
	    fragment.pageIndex, fragment.pageSize);
      } else {
	fragment.showLoadingView();
	fragment.handler.sendEmptyMessage(4);
      }
    } else {
      fragment.handler.sendEmptyMessage(1);
    }
  }
}
