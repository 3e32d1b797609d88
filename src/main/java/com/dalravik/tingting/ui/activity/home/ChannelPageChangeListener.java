/*
 * Reacts to a page change on the channel ViewPager: it shows the pager, hides the no-network
 * layout, marks the matching tab and smooth-scrolls the tab strip so that tab sits in the middle
 * of the screen.
 */
package com.dalravik.tingting.ui.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;

class ChannelPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeChannelActivity channelActivity;

    ChannelPageChangeListener(HomeChannelActivity activity) {
        this.channelActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        channelActivity.selectByIndex = true;

        channelActivity.mViewPager.setVisibility(View.VISIBLE);
        channelActivity.mNoNetLayout.setVisibility(View.GONE);
        channelActivity.setSelectedTab(position);

        // Until scrollPositions has entries, the tab is only marked and no scrolling happens.
        if (channelActivity.scrollPositions.size() == 0) {
            return;
        }
        View tab = channelActivity.mHorizontalViewContent.getChildAt(position);
        int moveWidth = tab.getMeasuredWidth();
        int left = tab.getLeft();
        // Centres the tab. For example, left 800, width 120 and screenWidth 1080 give 800 + 60 -
        // 540 = 320.
        int scrollx = left + moveWidth / 2 - channelActivity.screenWidth / 2;
        channelActivity.mHorizontalScrollView.smoothScrollTo(scrollx, 0);
    }
}
