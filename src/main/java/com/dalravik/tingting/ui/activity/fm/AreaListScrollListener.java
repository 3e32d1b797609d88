/*
 * Keeps a floating section header above the area list in step with scrolling. Each scroll event
 * finds the section of the first visible row by looking up its sort key in sortKeyChars and
 * rewrites the header when that row differs from the one seen last time. When the next row starts
 * a new section, a negative top margin lifts the header so the next section appears to push it
 * out. selectedIndex carries the previous first visible row between events.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FmAreaInfo;

/**
 * Sticky-header scroll listener for {@link ChooseAreaActivity}.
 * Updates the letter-section header text plus the push-up effect
 * as the user scrolls through the alphabet groups.
 */
class AreaListScrollListener implements AbsListView.OnScrollListener {

    final ChooseAreaActivity activity;

    AreaListScrollListener(ChooseAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        int section;
        int nextSectionPosition;
        // Events whose first visible row lies outside areaList are ignored, which also covers an
        // empty list.
        if (firstVisibleItem < activity.areaList.size()) {
            section = activity.sortKeyChars.indexOf(
                    ((FmAreaInfo) activity.areaList.get(firstVisibleItem)).getSortKey());
            // Holds firstVisibleItem + 1 only when that row exists and belongs to another section;
            // otherwise -1.
            nextSectionPosition = firstVisibleItem + 1 < activity.areaList.size()
                    && activity.sortKeyChars.indexOf(((FmAreaInfo) activity.areaList
                            .get(firstVisibleItem + 1)).getSortKey()) != section
                    ? firstVisibleItem + 1 : -1;
            // A changed first row resets the margin to 0 before the push-up step below may set it
            // again.
            if (firstVisibleItem != activity.selectedIndex) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                params.topMargin = 0;
                activity.titleLayout.setLayoutParams(params);
                // Row 0 shows a fixed string resource; other rows show the letter at their section
                // index.
                if (firstVisibleItem == 0) {
                    activity.titleView.setText(activity.getResources()
                            .getString(R.string.discover_native_select_area_maybe_value));
                } else {
                    activity.titleView.setText(
                            String.valueOf(activity.sortKeyChars.charAt(section)));
                }
            }
            if (nextSectionPosition == firstVisibleItem + 1) {
                // Child 0 is the first visible row's view; its bottom edge tells how far the
                // section boundary has moved up into the header.
                View nextChild = view.getChildAt(0);
                if (nextChild != null) {
                    int titleHeight = activity.titleLayout.getHeight();
                    int bottom = nextChild.getBottom();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                    if (bottom < titleHeight) {
                        // Example: a 40 px header and a first row ending at 25 px give topMargin
                        // -15, lifting the header by 15 px.
                        params.topMargin = (int) (float) (bottom - titleHeight);
                        activity.titleLayout.setLayoutParams(params);
                    } else if (params.topMargin != 0) {
                        params.topMargin = 0;
                        activity.titleLayout.setLayoutParams(params);
                    }
                }
            }
            // Stored so the next event can tell whether the first visible row changed.
            activity.selectedIndex = firstVisibleItem;
        }
    }
}
