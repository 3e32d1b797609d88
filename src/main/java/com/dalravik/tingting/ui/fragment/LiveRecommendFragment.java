/*
 * Lists game or variety recommendations, chosen by the "text" argument. loadData sets up the
 * pull-to-refresh list and adapter. refreshData shows the loading state and starts a request whose
 * LiveRecommendLoadCallback fills recommendList and the adapter. Subscription changes, the handled
 * message and a result for request code 1 each redraw the adapter.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.request.RecommendRequest;
import com.dalravik.tingting.ui.adapter.LiveAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class LiveRecommendFragment extends LiveMenuFragment {

    /**
     * Shared with LiveRecommendLoadCallback, which clears and refills this same list on each
     * successful load.
     */
    ArrayList<RecommendInfo> recommendList = new ArrayList<>();
    LiveAdapter adapter;
    private String text;

    @Override
    protected void loadData() {
        // Only pulling from the start is enabled, so the list offers the pull-down refresh gesture
        // alone.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        Bundle arguments = getArguments();
        text = arguments != null ? arguments.getString("text") : "";
        adapter = new LiveAdapter(activity, 408, handler);
        mListView.setAdapter(adapter);
        setMiniPlayerVisible(true);
        mListView.setOnRefreshListener(new LiveRecommendRefreshListener(this));
    }

    @Override
    protected void refreshData() {
        showLoading(true);
        loadRecommend();
    }

    private void loadRecommend() {
        // Any text other than the game tag string selects "variety".
        String label_id = resources.getString(R.string.live_sec_tag_game).equals(text) ? "game" : "variety";
        LiveRecommendLoadCallback callback = new LiveRecommendLoadCallback(this, activity);
        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queuing
        // on the default serial executor.
        callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new RecommendRequest(label_id));
    }

    @Override
    protected void handleOtherMessage(Message msg) {
        switch (msg.what) {
            case 392:
                // This message only redraws the existing rows; the items are not rebuilt.
                adapter.notifyDataSetChanged();
                return;
            default:
        }
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        // The base fragment's handling runs before the rows redraw with the new subscription
        // state.
        super.subscribeSuccess(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        super.cancelSubscribe(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode) {
            adapter.notifyDataSetChanged();
        }
    }
}
