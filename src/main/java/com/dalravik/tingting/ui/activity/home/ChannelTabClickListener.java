/*
 * Handles a tap on a channel tab: it shows the pager, hides the no-network layout, selects only
 * the tapped tab and moves the pager to that tab's index.
 */
package com.dalravik.tingting.ui.activity.home;

import android.view.View;

class ChannelTabClickListener implements View.OnClickListener {
    final HomeChannelActivity channelActivity;

    ChannelTabClickListener(HomeChannelActivity activity) {
        this.channelActivity = activity;
    }

    @Override
    public void onClick(View v) {
        channelActivity.selectByIndex = true;

        channelActivity.mViewPager.setVisibility(View.VISIBLE);
        channelActivity.mNoNetLayout.setVisibility(View.GONE);
        // The child index doubles as the page index, so tab order must match page order.
        for (int i = 0; i < channelActivity.mHorizontalViewContent.getChildCount(); i++) {
            View tab = channelActivity.mHorizontalViewContent.getChildAt(i);
            if (tab != v) {
                tab.setSelected(false);
            } else {
                tab.setSelected(true);
                channelActivity.mViewPager.setCurrentItem(i);
            }
        }
    }
}
