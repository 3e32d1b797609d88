/*
 * Processes the game or variety recommendation response for LiveRecommendFragment. It empties the
 * fragment's list and refills it with items that have begun ahead of those that have not. It then
 * passes the list and appointments to the adapter and shows either the list with a footer or an
 * empty message. Every outcome ends the pull-to-refresh state, and failures show the no-network
 * view.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RecommendResponse;
import com.dalravik.tingting.task.RecommendTask;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

class LiveRecommendLoadCallback extends RecommendTask {

    final LiveRecommendFragment fragment;
    LiveRecommendLoadCallback(LiveRecommendFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        this.onRecommendResponse((RecommendResponse)response);
    }

    protected void onRecommendResponse(RecommendResponse recommendResponse) {
        super.onSuccess(recommendResponse);
        // The list is cleared before the null check, so a response without data leaves it empty
        // and leads to the empty message.
        fragment.recommendList.clear();

        if (recommendResponse.data != null) {
            ArrayList<RecommendInfo> tempRecommendList = recommendResponse.data.recommend_list;
            ArrayList<RecommendInfo> playingList = new ArrayList<>();
            ArrayList<RecommendInfo> notStartList = new ArrayList<>();
            int i = 0;
            while (i < tempRecommendList.size()) {
                RecommendInfo recommendInfo = tempRecommendList.get(i);
                // An item without begin_time keeps diff 1 and goes into the playing group.
                int diff = 1;
                String begin = recommendInfo.begin_time;
                if (begin != null) {
                    // A positive result of TimeUtils.compare(now, begin) puts the item in the
                    // playing group; zero or negative puts it in the not-started group.
                    diff = TimeUtils.compare(TimeUtils.now(), begin);
                }
                if (diff > 0) {
                    playingList.add(recommendInfo);
                } else {
                    notStartList.add(recommendInfo);
                }
                i++;
            }

            // Playing items come first, then not-started ones, and each group keeps its response
            // order: A(started), B(not), C(started) become A, C, B.
            fragment.recommendList.addAll(playingList);
            fragment.recommendList.addAll(notStartList);

            fragment.adapter.setRecommendations(fragment.recommendList);
            fragment.adapter.setAppointments(fragment.appointments);
            fragment.adapter.buildItems();
            fragment.adapter.notifyDataSetChanged();
        }

        // An empty result shows the game-or-variety empty message and removes the footer, so the
        // footer appears only beneath a non-empty list.
        if (fragment.recommendList != null && fragment.recommendList.size() != 0) {
            fragment.showList();
            fragment.addFooter();
        } else {
            fragment.showEmpty(fragment.resources.getString(R.string.live_sec_game_or_variety_isnull));
            fragment.removeFooter();
        }

        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        // Only onNoNetWorkException passes true to showNoNet; data and server errors pass false.
        fragment.showNoNet(false);
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }
    }

    @Override
    protected void onNoNetWorkException() {
        fragment.showNoNet(true);
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onServerException() {
        fragment.showNoNet(false);
        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }
    }
}
