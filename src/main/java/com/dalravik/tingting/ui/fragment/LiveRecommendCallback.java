/*
 * Handles the result of a recommendation request for LiveFragment. On success it gives the adapter
 * the recommendation list, its label and the fragment's appointments, then rebuilds the rows and
 * redraws. Every outcome then reveals the content and sets topLoaded, and only the failure paths
 * end the pull-to-refresh.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RecommendResponse;
import com.dalravik.tingting.task.RecommendTask;

class LiveRecommendCallback extends RecommendTask {

    final LiveFragment fragment;

    LiveRecommendCallback(LiveFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        // The task delivers an untyped result; the cast expects a RecommendResponse and throws
        // ClassCastException for anything else.
        this.onRecommendSuccess((RecommendResponse) response);
    }

    protected void onRecommendSuccess(RecommendResponse recommendResponse) {
        // The task's own success handling runs before the fragment is updated.
        super.onSuccess(recommendResponse);
        if (recommendResponse.data != null) {
            // The fragment keeps this list, and LiveFragmentRefreshClickListener later reads it to
            // choose the scroll position.
            fragment.recommendList = recommendResponse.data.recommend_list;

            fragment.adapter.setListTitle(recommendResponse.data.recommend_label_name);
            fragment.adapter.setRecommendations(fragment.recommendList);
            fragment.adapter.setAppointments(fragment.appointments);
            // buildItems runs after all three setters, so the rows reflect the new data;
            // notifyDataSetChanged then redraws them.
            fragment.adapter.buildItems();
            fragment.adapter.notifyDataSetChanged();

            // The top loading layout is hidden only when at least one recommendation arrived; an
            // empty list leaves it showing.
            if (fragment.recommendList.size() > 0) {
                fragment.mTopLoadingLayout.setVisibility(View.GONE);
            }
        }

        fragment.showContent(false);
        fragment.topLoaded = true;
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

        // Only a missing network passes true to showContent; data and server errors pass false.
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
