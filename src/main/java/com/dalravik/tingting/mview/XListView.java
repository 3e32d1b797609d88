package com.dalravik.tingting.mview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MyXListView whose screens take its load events through one OnLoadListener.
 */
public class XListView extends MyXListView {

	/**
	 * onLoadMore is called when the footer is pulled past the threshold or tapped. onRefresh
	 * belongs to a pull-down refresh, which this list does not run: its header stays collapsed.
	 */
	public interface OnLoadListener extends OnLoadMoreListener {
		public void onRefresh();
	}

	public XListView(Context context) {
		super(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLoadListener(OnLoadListener listener) {
		setOnLoadMoreListener(listener);
	}
}
