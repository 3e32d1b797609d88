/*
 * Handles a tab tap: turns following on, shows the pager instead of the error panel and selects
 * only the tapped child.
 */
package com.dalravik.tingting.ui.activity.live;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  final LiveActivity activity;

  TabClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.mFollowSelection = true;
    activity.mViewPager.setVisibility(View.VISIBLE);
    activity.mNoNetLayout.setVisibility(View.GONE);
    for (int i = 0; i < activity.mHorizontalViewContent.getChildCount(); i++) {
      View item = activity.mHorizontalViewContent.getChildAt(i);
      if (item != v) {
        item.setSelected(false);
      } else {
        item.setSelected(true);
        // Child index equals page index, since buildTabs adds tab i at position i.
        activity.mViewPager.setCurrentItem(i);
      }
    }

  }
}
