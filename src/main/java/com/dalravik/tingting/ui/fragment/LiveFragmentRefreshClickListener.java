/*
 * Switches LiveFragment between its two tabs on a click, using the refresh flag fixed at
 * construction, then scrolls the list just past the recommendation rows.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

class LiveFragmentRefreshClickListener implements View.OnClickListener {

    final LiveFragment fragment;
    final boolean refresh;

    LiveFragmentRefreshClickListener(LiveFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onClick(View view) {
        fragment.updateTopColors(refresh);
        fragment.adapter.switchTab(refresh);
        if (fragment.recommendList != null && fragment.recommendList.size() > 0) {
            // When the adapter holds more rows than there are recommendations, one extra row is
            // skipped: with 5 recommendations the selection is 6, otherwise 5.
            if (fragment.adapter.getCount() > fragment.recommendList.size()) {
                fragment.mListView.getRefreshableView().setSelection(fragment.recommendList.size() + 1);
            } else {
                fragment.mListView.getRefreshableView().setSelection(fragment.recommendList.size());
            }

        } else {
            // With no recommendations the list jumps to its top.
            fragment.mListView.getRefreshableView().setSelection(0);
        }
    }
}
