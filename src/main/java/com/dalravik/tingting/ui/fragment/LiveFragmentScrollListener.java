/*
 * Keeps LiveFragment's pinned headers in step with the list as it scrolls. Each scroll maps the
 * first visible position to an adapter item, copies that row's section title into the pinned title
 * bar, and toggles the pinned title and playing layouts. When a live item follows, the pinned
 * title is offset upward by the overlap.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.bean.RecommendInfo;

class LiveFragmentScrollListener implements AbsListView.OnScrollListener {

    final LiveFragment fragment;

    LiveFragmentScrollListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstVisibleItemView = view.getChildAt(0);
        // Position 0 maps straight to item 0, and other positions subtract the header rows: with
        // headerCount 1, position 4 reads item 3.
        int index = (firstVisibleItem == 0) ? 0 : (firstVisibleItem - fragment.headerCount);
        Object item = fragment.adapter.getItem(index);
        if (item instanceof RecommendInfo) {
            // Only recommendation rows that carry the section top layout update and show the
            // pinned title; other recommendation rows hide it.
            LinearLayout listViewItemTop = (LinearLayout) firstVisibleItemView.findViewById(R.id.live_listView_item_top);
            if (listViewItemTop != null) {
                TextView liveTopTitle = (TextView) listViewItemTop.findViewById(R.id.live_top_title);
                fragment.mLiveTopTitle.setText(liveTopTitle.getText());

                fragment.mLiveTopLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.mLiveTopLayout.setVisibility(View.GONE);
            }

            // While a recommendation row is on top, the pinned playing bar is hidden in every
            // case.
            fragment.mLiveTopPlayingLayout.setVisibility(View.GONE);

            // Looks headerCount places past index: with headerCount 1 and index 3 it checks item
            // 4. The bound check keeps the lookup inside the adapter.
            int nextPosition = index + fragment.headerCount;
            if (nextPosition < fragment.adapter.getCount()) {
                Object nextItem = fragment.adapter.getItem(nextPosition);
                if (nextItem instanceof LiveRecommendInfo) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.mLiveTopLayout.getLayoutParams();
                    int height = fragment.mLiveTopLayout.getHeight();
                    int bottom = firstVisibleItemView.getBottom();
                    // The pinned title moves up by the part of its height that the first row no
                    // longer covers. Height 60 and bottom 45 give topMargin -15; once bottom
                    // reaches the height, the margin is 0.
                    if (bottom < height) {
                        layoutParams.topMargin = (int) ((float) (bottom - height));
                        fragment.mLiveTopLayout.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.topMargin = 0;
                        fragment.mLiveTopLayout.setLayoutParams(layoutParams);
                    }
                }
            }

        } else if (item instanceof LiveRecommendInfo) {

            // For live rows only the pinned playing bar is toggled, depending on whether the top
            // row contains the playing header; the pinned title layout keeps its last state.
            LinearLayout listViewItemPlayingTop = (LinearLayout) firstVisibleItemView.findViewById(R.id.live_list_item_top_playing);
            if (listViewItemPlayingTop != null) {
                fragment.mLiveTopPlayingLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.mLiveTopPlayingLayout.setVisibility(View.GONE);
            }
        }
    }
}
