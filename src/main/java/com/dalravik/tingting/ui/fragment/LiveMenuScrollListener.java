/*
 * Drives LiveMenuFragment's pinned section title from the rows on screen. A first row with a
 * section top has its title copied into the pinned layout, which is then shown; otherwise the
 * pinned layout is hidden. The pinned layout's top margin is then set from the second visible row.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;

class LiveMenuScrollListener implements AbsListView.OnScrollListener {

    final LiveMenuFragment fragment;

    LiveMenuScrollListener(LiveMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstVisibleItemView = view.getChildAt(0);
        // With no child views nothing changes, and the pinned layout keeps its last visibility,
        // text and margin.
        if (firstVisibleItemView != null) {
            LinearLayout listViewItemTop = (LinearLayout) firstVisibleItemView.findViewById(R.id.live_listView_item_top);
            if (listViewItemTop != null) {
                TextView liveTopTitle = (TextView) listViewItemTop.findViewById(R.id.live_top_title);
                fragment.mLiveTopLayout.setVisibility(View.VISIBLE);
                fragment.mLiveTopTitle.setText(liveTopTitle.getText());

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.mLiveTopLayout.getLayoutParams();

                // When only one row is visible, the margin is not touched, so a negative offset
                // set earlier stays in place.
                if (view.getChildAt(1) != null) {
                    LinearLayout nextListViewItemTop = (LinearLayout) view.getChildAt(1).findViewById(R.id.live_listView_item_top);
                    // Only a visible title in the second row pushes the header up (the list's
                    // footer has none). Height 50 and bottom 30 give topMargin -20.
                    if (nextListViewItemTop != null && nextListViewItemTop.getVisibility() == View.VISIBLE) {
                        int height = fragment.mLiveTopLayout.getHeight();
                        int bottom = firstVisibleItemView.getBottom();

                        // Once the first row's bottom reaches the header height, the offset goes
                        // back to zero and the header sits flush.
                        if (bottom < height) {
                            layoutParams.topMargin = (int) ((float) (bottom - height));
                            fragment.mLiveTopLayout.setLayoutParams(layoutParams);
                        } else {
                            layoutParams.topMargin = 0;
                            fragment.mLiveTopLayout.setLayoutParams(layoutParams);
                        }
                    } else {
                        // With no visible title below, the header stays flush at margin 0.
                        layoutParams.topMargin = 0;
                        fragment.mLiveTopLayout.setLayoutParams(layoutParams);
                    }
                }

            } else {
                // A first row without its own section top hides the pinned layout and leaves its
                // title and margin as they were.
                fragment.mLiveTopLayout.setVisibility(View.GONE);
            }
        }
    }
}
