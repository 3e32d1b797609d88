/*
 * Scrolls the tab strip so the current tab's left edge sits 200 pixels in, e.g. an offset of 500
 * scrolls to 300; it is skipped before any tabs exist.
 */
package com.dalravik.tingting.ui.activity.live;

class ScrollToCurrentRunnable implements Runnable {
  final LiveActivity activity;

  ScrollToCurrentRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.scrollOffset.size() != 0) {
      activity.mHorizontalScrollView.smoothScrollTo(
              activity.scrollOffset.get(activity.currentIndex) - 200, 0);
    }
  }
}
