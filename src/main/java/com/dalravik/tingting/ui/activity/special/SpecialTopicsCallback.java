/*
 * Handles the result of each topic page request for the activity. Every failure path and each
 * success calls finishRefresh to end the loading indicator. A success stores the favorite state
 * and topic detail and shows a shortened title. It then appends the page to topicList, builds the
 * grid or list with its header on the first load and refreshes the adapter. It finishes by
 * requesting a playing-state update and, on a short page, ends paging with an end footer.
 */
package com.dalravik.tingting.ui.activity.special;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.mview.XListViewFooter;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SpecialTopicsResponse;
import com.dalravik.tingting.task.SpecialTopicsTask;

import java.util.ArrayList;

class SpecialTopicsCallback extends SpecialTopicsTask {
    final SpecialTopicActivity activity;

    SpecialTopicsCallback(SpecialTopicActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object response) {
        handleSpecialTopics((SpecialTopicsResponse) response);
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.finishRefresh();
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        activity.finishRefresh();
    }

    @Override
    protected void onDataException(ErrorCodeResp errResp) {
        super.onDataException(errResp);
        activity.finishRefresh();
    }

    protected void handleSpecialTopics(SpecialTopicsResponse response) {
        super.onSuccess(response);
        // Ends loading before any early return, so a response with null data or no topic detail
        // still stops the spinner.
        activity.finishRefresh();
        if (response.data == null) {
            return;
        }
        if (1 == response.data.is_favorite) {
            activity.isFavorite = true;
        } else {
            activity.isFavorite = false;
        }

        activity.special = response.data.special_detail;
        // Without a topic detail nothing else is updated, including the title and the list.
        if (activity.special == null) {
            return;
        }
        String title = activity.special.title;
        // Titles over 12 characters become the first 12 plus an ellipsis; for example, a
        // 15-character title shows 12 characters followed by "...".
        if (title.length() > 12) {
            title = title.substring(0, 12) + "...";
        }
        activity.setCenterViewContent(title);
        ArrayList<SpecialTopicsResponse.SpecialTopicsInfo> tempList = response.data.list;
        // The first page adopts the response list itself; later pages append to it, and a null
        // page leaves topicList unchanged.
        if (activity.topicList == null) {
            activity.topicList = tempList;
        } else if (tempList != null) {
            activity.topicList.addAll(tempList);
        }

        if (activity.firstLoad) {
            // Cleared before building, so the views and header are created only once.
            activity.firstLoad = false;
            String introduction = activity.special.intro;
            String coverBaseUrl = activity.special.cover_base_url;
            int styleId = activity.special.style_id;
            // Style 1 builds the scroll-paged grid with a status footer, style 2 builds the list,
            // and style 3 builds the list with the intro header. Styles 1 and 2 add a header only
            // for a non-empty cover URL, and any other style id adds no view.
            if (styleId == 1) {
                activity.mLayout.addView(activity.createGridView());
                if (coverBaseUrl != null && !"".equals(coverBaseUrl)) {
                    activity.noteView = View.inflate(activity.context, R.layout.activity_special_topics_noteview01, null);
                    // Headers and footers are attached here, before refreshAdapter sets the
                    // adapter further down.
                    activity.gridView.addHeaderView(activity.noteView);
                    activity.bindHeader(introduction, coverBaseUrl);
                }
                activity.footerView = new XListViewFooter(activity.context);
                activity.gridView.addFooterView(activity.footerView);
                activity.footerView.setState(0);
                activity.isGridStyle = true;
            } else if (styleId == 2) {
                activity.mLayout.addView(activity.createListView());
                if (coverBaseUrl != null && !"".equals(coverBaseUrl)) {
                    activity.noteView = View.inflate(activity.context, R.layout.activity_special_topics_noteview01, null);
                    activity.bindHeader(introduction, coverBaseUrl);
                    activity.listView.getRefreshableView().addHeaderView(activity.noteView);
                }
            } else if (styleId == 3) {
                activity.isStyleThree = true;
                activity.mLayout.addView(activity.createListView());
                View introView = View.inflate(activity.context, R.layout.activity_special_topics_noteview02, null);
                activity.bindIntroHeader(introView, introduction, coverBaseUrl);
                activity.listView.getRefreshableView().addHeaderView(introView);
            }
        }
        if (activity.isGridStyle) {
            // 48 equals MSG_REFRESH_ADAPTER (0x30), so the grid's adapter refresh is queued on the
            // handler while the list refreshes directly.
            activity.basicHandler.sendEmptyMessage(48);
        } else {
            activity.refreshAdapter();
        }

        activity.basicHandler.sendEmptyMessage(257);
        // A short or null page ends paging for the active style.
        if (tempList == null || tempList.size() < activity.pageSize) {
            if (activity.isGridStyle) {
                activity.gridHasMore = false;
                // The footer count check keeps loadMoreView from being added twice. The grid
                // already holds footerView, so its count of 1 lets loadMoreView in once, and later
                // short pages see 2 and skip.
                if (activity.gridView.getFooterViewsCount() <= 1) {
                    activity.gridView.addFooterView(activity.loadMoreView);
                }
            } else {
                if (activity.listView != null) {
                    activity.listHasMore = false;
                    if (activity.listView.getRefreshableView().getFooterViewsCount() <= 1) {
                        activity.listView.getRefreshableView().addFooterView(activity.loadMoreView);
                    }
                }
            }
        }


    }
}
