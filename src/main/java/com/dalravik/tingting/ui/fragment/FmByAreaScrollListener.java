/*
 * Keeps FmByAreaFragment's pinned section header in step with the list as it scrolls. It reads the
 * section data that FmByAreaCallback stamps on each RadioInfo (titleName, sortkey) and the order
 * of the fragment's fmIds. It sets the header text to the section of the top row. As the first row
 * of the next section reaches the header, it shifts the header up with a negative top margin, so
 * the next section appears to push it away.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class FmByAreaScrollListener implements AbsListView.OnScrollListener {
    final FmByAreaFragment fragment;


    FmByAreaScrollListener(FmByAreaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the very top, row 0 of radioInfos supplies the title and the header margin is reset.
        // Below the top, the row index used is firstVisibleItem - 1.
        int firstSortKey;
        if (firstVisibleItem == 0) {
            firstSortKey = firstVisibleItem;
            String title = fragment.radioInfos.get(firstSortKey).titleName;
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) fragment.titleLayout.getLayoutParams();
            marginLp.topMargin = 0;
            fragment.titleLayout.setLayoutParams(marginLp);
            fragment.title.setText(title);
        } else {
            firstSortKey = firstVisibleItem - 1;
            int index = fragment.indexOfFmId(fragment.radioInfos.get(firstSortKey).sortkey);
            String title = fragment.radioInfos.get(firstSortKey).titleName;
            // index is replaced by indexOfSortKey for the next section id when fmIds has an entry
            // after the current one (index + 2 <= size). Otherwise it keeps the fmIds position.
            if (index + 2 <= fragment.fmIds.size()) {
                index = fragment.indexOfSortKey(fragment.fmIds.get(index + 1));
            }
            if (firstSortKey != fragment.selectedIndex2) {
                ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) fragment.titleLayout.getLayoutParams();
                marginLp.topMargin = 0;
                fragment.titleLayout.setLayoutParams(marginLp);
                fragment.title.setText(title);
            }
            // Push the pinned section title up as the next section reaches it
            if (index - 1 == firstSortKey) {
                View firstVisibleChildView = view.getChildAt(0);
                if (null != firstVisibleChildView) {
                    int titleHeight = fragment.titleLayout.getHeight();
                    int bottom = firstVisibleChildView.getBottom();
                    ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) fragment.titleLayout.getLayoutParams();
                    // Example: with a header 40 px tall and the top child's bottom at 25 px,
                    // topMargin becomes -15, lifting the header by 15 px. Once bottom is 40 or
                    // more, the margin goes back to 0.
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        marginLp.topMargin = (int) pushedDistance;
                        fragment.titleLayout.setLayoutParams(marginLp);
                    } else {
                        if (marginLp.topMargin != 0) {
                            marginLp.topMargin = 0;
                            fragment.titleLayout.setLayoutParams(marginLp);
                        }
                    }
                }
            }
            // Compared with firstSortKey on the next scroll callback to decide whether to reset
            // the header margin and text.
            fragment.selectedIndex2 = firstSortKey - 1;
        }
    }
}
