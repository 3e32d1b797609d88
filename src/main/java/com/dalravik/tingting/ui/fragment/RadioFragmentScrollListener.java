/*
 * Runs on every scroll of RadioFragment's list while selectedPositions2 is non-null. It copies the
 * title from the header inside the first visible row into listTitle and shows or hides
 * page_Layout. It also shifts page_Layout upward while that row scrolls away, and shows moreData
 * unless the first row's tag is a recommendation view holder. Changes of scroll state are ignored.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.adapter.RadioSelectionAdapter;

// Keeps the section title of the first visible item pinned above the list.
class RadioFragmentScrollListener implements AbsListView.OnScrollListener {
  final RadioFragment fragment;

  RadioFragmentScrollListener(RadioFragment target) {
    super();
    fragment = target;
  }

  /**
   * Puts page_Layout back at a top margin of 0 and applies the change.
   */
  private void resetTopMargin(ViewGroup.MarginLayoutParams params) {
    params.topMargin = 0;
    fragment.page_Layout.setLayoutParams(params);
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (fragment.selectedPositions2 != null) {
      View firstChild = view.getChildAt(0);
      LinearLayout topLayout = ((LinearLayout)firstChild.findViewById(R.id.radio_listView_item_top));
      // Rows 0 and 1, or a first row without the radio_listView_item_top layout, hide page_Layout
      // instead of pinning a title.
      if ((topLayout == null) || (firstVisibleItem <= 1)) {
        fragment.page_Layout.setVisibility(View.GONE);
      } else {
        TextView titleView = ((TextView)topLayout.findViewById(R.id.time_top_radio_title));
        fragment.page_Layout.setVisibility(View.VISIBLE);
        if ((firstChild.getTag() instanceof RadioSelectionAdapter.ViewHolderRecomment)) {
          fragment.moreData.setVisibility(View.GONE);
        } else {
          fragment.moreData.setVisibility(View.VISIBLE);
        }
        fragment.listTitle.setText(titleView.getText());
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)fragment.page_Layout.getLayoutParams());
        if (firstVisibleItem == 1) {
          this.resetTopMargin(layoutParams);
        } else {
          // The header is pushed only when findSectionPosition maps the first visible row to
          // itself and that row's bottom is above page_Layout's height. For example, height 60 and
          // bottom 40 give topMargin -20, which moves the header up 20 px. A bottom of 60 or more
          // resets the margin to 0.
          if (fragment.findSectionPosition(firstVisibleItem) == firstVisibleItem) {
            int height = fragment.page_Layout.getHeight();
            int bottom = firstChild.getBottom();
            if (bottom < height) {
              layoutParams.topMargin = (int) (((float)(bottom - height)));
              fragment.page_Layout.setLayoutParams(layoutParams);
            } else {
              this.resetTopMargin(layoutParams);
            }
          } else {
            this.resetTopMargin(layoutParams);
          }
        }
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}
