/*
 * Handles the live schedule response for LiveFragment. On success it stores the data on the
 * fragment and gives the adapter the current and next hour, the playing and upcoming lists and the
 * appointments. It then rebuilds the rows and writes hour ranges into the two pinned time labels.
 * Every outcome reveals the content, sets topLoaded and ends the pull-to-refresh.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.LiveRecommendResponse;
import com.dalravik.tingting.task.LiveRecommendTask;

class LiveScheduleCallback extends LiveRecommendTask {

    final LiveFragment fragment;

    LiveScheduleCallback(LiveFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        this.onLiveRecommendSuccess((LiveRecommendResponse)response);
    }

    protected void onLiveRecommendSuccess(LiveRecommendResponse recommendResponse) {
        super.onSuccess(recommendResponse);
        // recommendData is replaced even when the response carries no data.
        fragment.recommendData = recommendResponse.data;
        if (fragment.recommendData != null) {
            fragment.liveList = fragment.recommendData.currentList;
            int nextTime = fragment.recommendData.nextTime;

            // buildItems comes after every setter, so the rebuilt rows use the new hours and
            // lists.
            fragment.adapter.setHours(fragment.recommendData.currentTime, nextTime);
            fragment.adapter.setPlayingItems(fragment.liveList);
            fragment.adapter.setWillLiveItems(fragment.recommendData.nextLiveList);
            fragment.adapter.setAppointments(fragment.appointments);
            fragment.adapter.buildItems();
            fragment.adapter.notifyDataSetChanged();

            //显示顶栏时间
            if (fragment.topTimePlaying != null) {
                // The playing label spans currentTime to nextTime: 14 and 15 give "14:00 - 15:00".
                fragment.topTimePlaying.setText(fragment.recommendData.currentTime + ":00 - " + nextTime + ":00");
            }
            if (fragment.topTimeWillLive != null) {
                // The upcoming label starts at nextTime and wraps 24 or more to 0: nextTime 24
                // gives "0:00 - 1:00", and 15 gives "15:00 - 16:00".
                if (nextTime >= 24) {
                    nextTime = 0;
                }
                int nextNextTime = nextTime + 1;
                fragment.topTimeWillLive.setText(nextTime + ":00 - " + nextNextTime + ":00");
            }
        }

        fragment.showContent(false);
        fragment.topLoaded = true;
        // Only the success path adds the list footer.
        fragment.addFooter();
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();

        fragment.showContent(false);
        fragment.topLoaded = true;
    }

    @Override
    protected void onNoNetWorkException() {
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();

        // showContent receives true only when the network is missing.
        fragment.showContent(true);
        fragment.topLoaded = true;
    }

    @Override
    protected void onServerException() {
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();

        fragment.showContent(false);
        fragment.topLoaded = true;
    }
}
