/*
 * Switches HomeSecChannelFragment between its selected, new and hot tabs. Each switch saves the
 * first visible row of the tab being left in lastPageNumbers, makes the new tab current and
 * restores its hasMore from hasMoreMap. A tab that already has items is shown again, its footer
 * updated and the list scrolled to its saved row; an empty tab is loaded from the start instead.
 */
package com.dalravik.tingting.ui.fragment;

import android.widget.RadioGroup;

import com.dalravik.tingting.R;

class SecChannelCheckedListener
        implements RadioGroup.OnCheckedChangeListener
{
    final HomeSecChannelFragment fragment;

    SecChannelCheckedListener(HomeSecChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.home_channel_option_recommend:
                // Example: leaving "new" at row 14 stores 14 under "new", so returning to "new"
                // with items scrolls back to row 14.
                this.fragment.lastPageNumbers.put(this.fragment.currentTab, Integer.valueOf(this.fragment.mListView.getRefreshableView().getFirstVisiblePosition()));
                this.fragment.currentTab = "selected";
                this.fragment.hasMore = this.fragment.hasMoreMap.get("selected");
                if (this.fragment.selectedList.size() > 0)
                {
                    this.fragment.showList(this.fragment.selectedList);
                    this.fragment.updateFooterView();
                    // The row is read after currentTab changed, so lastPageNumbers must already
                    // hold an entry for the tab being entered, as intValue cannot unbox a missing
                    // one.
                    this.fragment.postUpdate(this.fragment.lastPageNumbers.get(this.fragment.currentTab).intValue());
                    break;
                }
                // The empty selected tab is fetched with loadRecommend(true); unlike new and hot,
                // no postUpdate(0) follows here.
                this.fragment.loadRecommend(true);
                break;
            case R.id.home_channel_option_new:
                this.fragment.lastPageNumbers.put(this.fragment.currentTab, Integer.valueOf(this.fragment.mListView.getRefreshableView().getFirstVisiblePosition()));
                this.fragment.currentTab = "new";
                this.fragment.hasMore = this.fragment.hasMoreMap.get("new");
                if (this.fragment.newList.size() > 0)
                {
                    this.fragment.showList(this.fragment.newList);
                    this.fragment.updateFooterView();
                    this.fragment.postUpdate(this.fragment.lastPageNumbers.get(this.fragment.currentTab).intValue());
                    break;
                }
                // An empty new tab starts a fresh load and scrolls the list back to row 0.
                this.fragment.loadNewHot("new", true);
                this.fragment.postUpdate(0);
                break;
            case R.id.home_channel_option_hot:
                this.fragment.lastPageNumbers.put(this.fragment.currentTab, Integer.valueOf(this.fragment.mListView.getRefreshableView().getFirstVisiblePosition()));
                this.fragment.currentTab = "hot";
                this.fragment.hasMore = this.fragment.hasMoreMap.get("hot");
                if (this.fragment.hotList.size() > 0)
                {
                    this.fragment.showList(this.fragment.hotList);
                    this.fragment.updateFooterView();
                    this.fragment.postUpdate(this.fragment.lastPageNumbers.get(this.fragment.currentTab).intValue());
                    break;
                }
                // An empty hot tab starts a fresh load and scrolls the list back to row 0.
                this.fragment.loadNewHot("hot", true);
                this.fragment.postUpdate(0);
                break;
            default:
                break;
        }
    }
}
