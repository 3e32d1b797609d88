/*
 * Switches the add-radio screen between six tabs. Local, recommended and net show the pull-refresh
 * radio list, reset pageIndex to 1, start a load and install their own pull-up listener. City,
 * central and abroad show the area list, give it that tab's list and item click listener, and
 * highlight their own button. Every case hides mRela and sets the background and text color of all
 * three area buttons. currentTab becomes 0 for local and 1 to 3 for the area tabs.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.RadioGroup;

import com.dalravik.tingting.R;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final AddRadioActivity activity;

    RadioCheckedListener(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A checkedId that matches no case leaves the screen unchanged.
        switch (checkedId) {
            case R.id.rbtn_fm_add_local:
                this.activity.mFMListView.setVisibility(View.VISIBLE);
                this.activity.mListView.setVisibility(View.GONE);
                this.activity.mRela.setVisibility(View.GONE);
                this.activity.pageIndex = 1;
                this.activity.currentTab = 0;

                // Here the unselected background is color_ebebeb, while the item click listeners
                // style the same buttons with the subscribe drawables.
                this.activity.mCentral.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCity.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mAbroad.setBackgroundResource(R.color.color_ebebeb);

                this.activity.mCentral.setTextColor(this.activity.normalTextColor);
                this.activity.mCity.setTextColor(this.activity.normalTextColor);
                this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
                // 加载本地数据
                this.activity.loadNativeAreas();
                // A new LocalPullListener is installed each time this tab is checked. It replaces
                // whatever pull listener the previous tab set on mFMListView.
                this.activity.mFMListView.setOnRefreshListener(new LocalPullListener(this));
                break;
            case R.id.rbtn_fm_add_city:
                // The three area tabs share one list view, so only the click listener and the
                // adapter data tell them apart.
                this.activity.mFMListView.setVisibility(View.GONE);
                this.activity.mListView.setVisibility(View.VISIBLE);
                this.activity.mRela.setVisibility(View.GONE);
                // Each area tab binds its own click listener and its own list together. Abroad
                // uses abroadItemClickListener with abroadAreaList.
                this.activity.mListView.setOnItemClickListener(this.activity.cityItemClickListener);
                // color_f8f8f8 with selectedTextColor marks the chosen area button; the other two
                // get color_ebebeb and normalTextColor.
                this.activity.mCity.setBackgroundResource(R.color.color_f8f8f8);
                this.activity.mCity.setTextColor(this.activity.selectedTextColor);
                this.activity.mCentral.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mAbroad.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCentral.setTextColor(this.activity.normalTextColor);
                this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
                // The adapter gets whatever CityAreaCallback last stored in cityAreaList at the
                // moment the tab is checked.
                this.activity.areaAdapter
                  .setAreaList(this.activity.cityAreaList);
                this.activity.currentTab = 1;
                break;
            case R.id.rbtn_fm_add_central:
                this.activity.mFMListView.setVisibility(View.GONE);
                this.activity.mListView.setVisibility(View.VISIBLE);
                this.activity.mRela.setVisibility(View.GONE);
                // The central case mirrors the city case, using centralItemClickListener and
                // centralAreaList, and sets currentTab to 2.
                this.activity.mListView.setOnItemClickListener(this.activity.centralItemClickListener);
                this.activity.mCentral.setBackgroundResource(R.color.color_f8f8f8);
                this.activity.mCentral.setTextColor(this.activity.selectedTextColor);
                this.activity.mCity.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mAbroad.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCity.setTextColor(this.activity.normalTextColor);
                this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
                this.activity.areaAdapter
                  .setAreaList(this.activity.centralAreaList);
                this.activity.currentTab = 2;
                break;
            // Recommended and net do not set currentTab, so it keeps the value from the last tab
            // that did.
            case R.id.rbtn_fm_add_recommended:
                this.activity.mFMListView.setVisibility(View.VISIBLE);
                this.activity.mListView.setVisibility(View.GONE);
                this.activity.mRela.setVisibility(View.GONE);
                // Paging restarts at 1 before loadRecommended(3). Later pulls call
                // loadRecommended(4) through the listener installed below.
                this.activity.pageIndex = 1;
                this.activity.loadRecommended(3);
                this.activity.mCentral.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCity.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mAbroad.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCentral.setTextColor(this.activity.normalTextColor);
                this.activity.mCity.setTextColor(this.activity.normalTextColor);
                this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
                // This replaces the previous tab's pull listener on mFMListView.
                this.activity.mFMListView.setOnRefreshListener(new RecommendPullListener(this.activity));
                break;
            case R.id.rbtn_fm_add_abroad:
                this.activity.mFMListView.setVisibility(View.GONE);
                this.activity.mListView.setVisibility(View.VISIBLE);
                this.activity.mRela.setVisibility(View.GONE);
                this.activity.mListView.setOnItemClickListener(this.activity.abroadItemClickListener);
                this.activity.mAbroad.setBackgroundResource(R.color.color_f8f8f8);
                this.activity.mAbroad.setTextColor(this.activity.selectedTextColor);
                this.activity.mCentral.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCity.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCentral.setTextColor(this.activity.normalTextColor);
                this.activity.mCity.setTextColor(this.activity.normalTextColor);
                this.activity.areaAdapter
                  .setAreaList(this.activity.abroadAreaList);
                this.activity.currentTab = 3;
                break;
            case R.id.rbtn_fm_add_net:
                this.activity.mFMListView.setVisibility(View.VISIBLE);
                this.activity.mListView.setVisibility(View.GONE);
                this.activity.mRela.setVisibility(View.GONE);
                this.activity.pageIndex = 1;
                this.activity.mCentral.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCity.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mAbroad.setBackgroundResource(R.color.color_ebebeb);
                this.activity.mCentral.setTextColor(this.activity.normalTextColor);
                this.activity.mCity.setTextColor(this.activity.normalTextColor);
                this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
                // frendAdatper is set to null before the first net load, which uses code 5. Later
                // pulls load with code 6 through NetPullListener.
                this.activity.frendAdatper = null;
                this.activity.loadNetRadios(5);
                this.activity.mFMListView.setOnRefreshListener(new NetPullListener(this));
                break;
        }
    }
}
