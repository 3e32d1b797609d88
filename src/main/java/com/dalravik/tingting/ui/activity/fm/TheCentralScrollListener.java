/*
 * Keeps the floating area title in TheCentralReceiverActivity showing the area of the top visible
 * station. It pushes the title up as the last station of that area scrolls off. It maps the first
 * visible row to a radioList index and finds that area's ordinal with indexOfTitle. It finds the
 * first row of the next area with indexOfSortKey, then sets the title's top margin. It relies on
 * radioList and areaTitlePositions matching the adapter's rows.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class TheCentralScrollListener implements AbsListView.OnScrollListener{
    final TheCentralReceiverActivity activity;
    TheCentralScrollListener(TheCentralReceiverActivity activity){
        this.activity=activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the top of the list the title shows the first station's area, with no offset.
        if (firstVisibleItem == 0) {
            String tokenName = activity.radioList.get(firstVisibleItem).titleName;
            ViewGroup.MarginLayoutParams lpp = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
            lpp.topMargin = 0;
            activity.titleLayout.setLayoutParams(lpp);
            activity.title.setText(tokenName);
        } else {
            // Subtracts one for the row before the first station, as onItemClick does.
            int realposition = firstVisibleItem - 1;
            int index = activity.indexOfTitle(activity.radioList.get(realposition).sortkey);
            String title = activity.radioList.get(realposition).titleName;
            int bottomPosition;
            // Example: with positions [0,1,2] and the current area at ordinal 1, bottomPosition is
            // the first row whose sortkey is 2. In the last area it falls back to the ordinal
            // itself.
            if (index + 2 <= activity.areaTitlePositions.size()) {
                bottomPosition = activity.indexOfSortKey(activity.areaTitlePositions.get(index + 1));
            } else {
                bottomPosition = index;
            }
            if (realposition != activity.lastScrollPosition) {
                ViewGroup.MarginLayoutParams lpp = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                lpp.topMargin = 0;
                activity.titleLayout.setLayoutParams(lpp);
                activity.title.setText(title);
            }

            // When the top row is the last station of its area, the title moves up by the part of
            // its height that the row's bottom no longer covers. Example: bottom 20 and height 48
            // give topMargin -28.
            if (bottomPosition - 1 == realposition) {
                // 当前区域最后一项滑出时上推标题栏
                View lastView = view.getChildAt(0);
                if (lastView != null) {
                    final int bottom = lastView.getBottom();
                    int titleHeight = activity.titleLayout.getHeight();
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                    if (bottom < titleHeight) {
                        lp.topMargin = bottom - titleHeight;
                        activity.titleLayout.setLayoutParams(lp);
                    } else {
                        if (lp.topMargin != 0) {
                            lp.topMargin = 0;
                            activity.titleLayout.setLayoutParams(lp);
                        }
                    }
                }
            }
            activity.lastScrollPosition = realposition - 1;
        }
    }
}
