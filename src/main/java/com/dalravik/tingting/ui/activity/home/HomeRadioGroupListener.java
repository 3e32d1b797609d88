/*
 * Turns a radio-button check into a pager jump: FragmentTabs maps the checked id to a page index,
 * the pager switches without animation, and then HomeActivity.onTabChecked receives the id.
 */
package com.dalravik.tingting.ui.activity.home;

import android.widget.RadioGroup;

import com.dalravik.tingting.ui.fragment.FragmentTabs;

class HomeRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity homeActivity;

    HomeRadioGroupListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int curPage = FragmentTabs.getTabIndex(checkedId);
        homeActivity.mHomeViewPager.setCurrentItem(curPage, false);
        homeActivity.onTabChecked(checkedId);
    }

}
