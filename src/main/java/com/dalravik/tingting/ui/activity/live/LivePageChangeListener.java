/*
 * Handles a page change in the live screen's ViewPager through the shared LiveActivity: it shows
 * the pager, hides the no-network layout, selects the matching tab and, when scrollOffset is not
 * empty, scrolls the tab strip so the selected tab sits at the middle of the screen.
 */
package com.dalravik.tingting.ui.activity.live;

import android.support.v4.view.ViewPager;
import android.view.View;

class LivePageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveActivity activity;

    LivePageChangeListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.mFollowSelection = true;
        activity.mViewPager.setVisibility(View.VISIBLE);
        activity.mNoNetLayout.setVisibility(View.GONE);
        activity.setCurrentTab(position);

        // Center the selected tab in the horizontal scroll view
        if (activity.scrollOffset.size() != 0) {
            View v = activity.mHorizontalViewContent.getChildAt(position);
            int width = v.getMeasuredWidth();
            int screenMiddle = activity.screenWidth / 2;
            // This lines up the tab's center with the screen middle. With screenWidth 1080, a tab
            // whose left is 600 and width is 200 gives 600 + 100 - 540 = 160. getChildAt must
            // return a view here, so the strip needs one child for each page.
            int targetX = v.getLeft() + width / 2 - screenMiddle;
            activity.mHorizontalScrollView.smoothScrollTo(targetX, 0);
        }
        return;
    }
}
