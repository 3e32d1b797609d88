/*
 * Turns a schedule response for LiveOtherFragment into list rows. On success it records the hour
 * range, rebuilds recommendList from the twenty-four programme fields through appendRecommends,
 * and gives liveAdapter the list, the appointments and the current hour. For the "other" filter it
 * checks whether the response day is the server's today; that result sets hasMore and
 * setShowCurrent, and a copy of the results is saved. It then ends the refresh, hides the top
 * loader, shows the list or an empty message, and adds or removes the footer depending on the end
 * hour.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.LiveSecResponse;
import com.dalravik.tingting.task.LiveSecTask;
import com.dalravik.tingting.util.TimeUtils;

class LiveSecResponseCallback extends LiveSecTask {

    final LiveOtherFragment fragment;
    LiveSecResponseCallback(LiveOtherFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object response) {
        this.onLiveSecSuccess((LiveSecResponse)response);
    }

    protected void onLiveSecSuccess(LiveSecResponse response) {
        super.onSuccess(response);
        // The footer is made visible on every success and hidden by each failure handler.
        fragment.footerView.setVisibility(View.VISIBLE);
        LiveSecResponse.LiveSecInfo data = response.data;
        if (data != null) {
            // Reset to 0 before the list is rebuilt; a non-zero value afterwards, together with
            // requesting, is what posts ProgrammeSelectRunnable.
            fragment.firstPlayIndex = 0;
            int current_h = data.current_h;
            fragment.startHour = data.start_h;
            fragment.endHour = data.end_h;
            LiveSecResponse.Programme programme = data.programme;
            // The list is cleared once, then filled by appending h_0 through h_23 in that order,
            // each with current_h.
            fragment.recommendList.clear();
            fragment.appendRecommends(programme.h_0, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_1, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_2, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_3, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_4, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_5, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_6, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_7, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_8, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_9, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_10, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_11, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_12, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_13, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_14, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_15, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_16, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_17, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_18, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_19, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_20, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_21, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_22, current_h, fragment.recommendList);
            fragment.appendRecommends(programme.h_23, current_h, fragment.recommendList);

            // Outside the "other" filter, current stays true, so hasMore is left unchanged and
            // setShowCurrent receives true.
            boolean current = true;
            if (fragment.filterType == "other") {
                //直播预告只针对当天，判断是否是今天，设置上拉加载更多状态
                String todayStr = TimeUtils.format(TimeUtils.TimeFormat.TimeFormat2, response.server_time);
                current = todayStr.equals(data.day);
                fragment.hasMore = current;
            }
            // The adapter gets the rebuilt list, the appointments and current_h before a single
            // redraw.
            fragment.liveAdapter.replaceData(fragment.recommendList);
            fragment.liveAdapter.setShowCurrent(current);
            fragment.liveAdapter.setAppointments(fragment.appointments);
            fragment.liveAdapter.setCurrentHour(current_h);
            fragment.liveAdapter.notifyDataSetChanged();

            if (fragment.filterType.equals("other")) {
                // 保存筛选结果
                fragment.screenResultList.clear();
                fragment.screenResultList.addAll(fragment.recommendList);
                fragment.sortType = current_h;
            }

            if (current) {
                // 是否需要滚动到当前节目
                if (fragment.requesting && fragment.firstPlayIndex != 0) {
                    fragment.handler.post(new ProgrammeSelectRunnable(this));
                }
            } else {
                // For a day other than today, the fragment is told that the list changed instead
                // of scrolling.
                fragment.notifyListUpdated();
            }
        }

        if (fragment.mListView != null) {
            fragment.mListView.onRefreshComplete();
        }
        if (fragment.mTopLoadingLayout != null) {
            fragment.mTopLoadingLayout.setVisibility(View.GONE);
        }

        // An empty result uses the filter's no-data text for "other" and passes null for other
        // filters.
        if (fragment.recommendList.size() == 0) {
            // 没有找到更多节目
            if (fragment.filterType.equals("other")) {
                fragment.showEmpty(fragment.resources.getString(R.string.live_tag_screen_no_data));
            } else {
                fragment.showEmpty(null);
            }
        } else {
            fragment.showList();

            if (fragment.mListView != null) {
                // A range ending at hour 23 adds the footer only while at most one footer is
                // attached. A range ending at another hour removes a second footer.
                if (23 == fragment.endHour && fragment.mListView.getRefreshableView().getFooterViewsCount() <= 1) {
                    fragment.mListView.getRefreshableView().addFooterView(fragment.footerView);

                } else if (23 != fragment.endHour && fragment.mListView.getRefreshableView().getFooterViewsCount() == 2) {
                    fragment.mListView.getRefreshableView().removeFooterView(fragment.footerView);
                }
            }
        }
    }

    @Override
    protected void onServerException() {
        // Each failure hides the footer, shows the no-network view (true only when the network is
        // missing) and ends the refresh.
        fragment.footerView.setVisibility(View.GONE);
        fragment.showNoNet(false);
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onNoNetWorkException() {
        fragment.footerView.setVisibility(View.GONE);
        fragment.showNoNet(true);
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        fragment.footerView.setVisibility(View.GONE);
        fragment.showNoNet(false);
        if (fragment.mListView != null)
            fragment.mListView.onRefreshComplete();
    }
}
