/* Stand-in for PullToRefreshListView of the Android-PullToRefresh library
   (com.handmark.pulltorefresh.library), which no registry serves: a ListView that can be pulled
   down to refresh and pulled up to load more; the list calls pass through to the inner ListView. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh list, built from XML; the list attributes (divider, selector ...) go to
 * the inner ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /** The app's scroll listener: as in the library, it hears the inner list's scrolls from then on. */
    private AbsListView.OnScrollListener onScrollListener;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs) {
            private boolean footerAdded;

            /**
             * As the library's own list: its footer row (the pull-up indicator's place) is added
             * once, when an adapter is first set.
             */
            @Override
            public void setAdapter(ListAdapter adapter) {
                if (!footerAdded) {
                    addFooterView(new FrameLayout(getContext()), null, false);
                    footerAdded = true;
                }
                super.setAdapter(adapter);
            }

            /** As the library's own list: an empty view set on the list is shown in this layout. */
            @Override
            public void setEmptyView(View emptyView) {
                if (emptyView != null && emptyView.getParent() == null) {
                    PullToRefreshListView.this.addView(emptyView);
                }
                super.setEmptyView(emptyView);
            }
        };
        // The inner list must not share the id that the layout gives this view, and only this
        // view is shown or hidden.
        listView.setId(android.R.id.list);
        listView.setVisibility(View.VISIBLE);
        // The pull-down indicator stands at the head of the list as its header row, so the rows'
        // positions count from 1, as the app's click listeners expect.
        listView.addHeaderView(new FrameLayout(context), null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        if (getBackground() != null) {
            listView.setBackground(null);
        }
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        if (listView.getCount() == 0 || listView.getChildCount() == 0) {
            return true;
        }
        // As the library does: the header row may be scrolled off (or skipped by a selection, as
        // it cannot be selected), so the first row after it at the top counts as the start.
        return listView.getFirstVisiblePosition() <= listView.getHeaderViewsCount()
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0 || listView.getChildCount() == 0) {
            return true;
        }
        // As the library does: its footer row may be just off the end, so the row before it at
        // the bottom counts as the end.
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() >= count - 2
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** An empty view that is not in a layout yet is shown over the list area. */
    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }
}
