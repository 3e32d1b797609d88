/*
 * Keeps HomeActivity's bottom radio buttons and pages in step with the pager. Each selection is
 * tracked and checks the radio button at the same index; page 1 loads its data once, and page 2
 * refreshes every time it is shown.
 */
package com.dalravik.tingting.ui.activity.home;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.dalravik.tingting.ui.fragment.FragmentTabs;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity homeActivity;

    HomePageChangeListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,  int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        FragmentTabs.trackTabClick(position);
        RadioButton rb = (RadioButton) homeActivity.mRadioGroup.getChildAt(position);
        rb.setChecked(true);

        // secondPageLoaded makes this a one-time load, so later visits to page 1 keep the data
        // already shown.
        if (1 == position && !homeActivity.secondPageLoaded) {
            homeActivity.secondPageLoaded = true;
            homeActivity.secondPageFragment.loadInitialData(false);
        }

        if (2 == position) {
            homeActivity.thirdPageFragment.refreshAll();
        }
    }
}
