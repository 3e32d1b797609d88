/*
 * Applies a tag search response to SearchTagActivity. The returned list is merged into the
 * activity's tags by page and shown through a SearchTagAdapter that is created once and then
 * reused. The list's footer and visibility are adjusted for whether more pages exist, and every
 * outcome stops the refresh indicator.
 */
package com.dalravik.tingting.ui.activity.search;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.SearchTagInfo;
import com.dalravik.tingting.response.SearchTagResponse;
import com.dalravik.tingting.task.SearchTagTask;
import com.dalravik.tingting.ui.adapter.SearchTagAdapter;

import java.util.ArrayList;

class SearchTagCallback extends SearchTagTask {
    final SearchTagActivity activity;

    SearchTagCallback(SearchTagActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;

    }

    @Override
    protected void onSuccess(Object result) {
        showTags((SearchTagResponse) result);
    }

    /**
     * onRefreshComplete() runs first on every outcome. A response without data changes nothing else.
     */
    protected void showTags(SearchTagResponse resp) {
        activity.mListView.onRefreshComplete();
        if (resp.data != null) {
            // A null list is treated as an empty page.
            ArrayList<SearchTagInfo> infos = resp.data.list != null ? resp.data.list : new ArrayList<SearchTagInfo>();
            // On page 1 the existing list is cleared and refilled in place, not replaced.
            if (activity.tags != null && activity.page == 1) {
                activity.tags.clear();
                activity.tags.addAll(infos);
            } else if (activity.tags == null) {
                activity.tags = infos;
            } else {
                activity.tags.addAll(infos);
            }
            activity.mListView.setVisibility(View.VISIBLE);
            if (activity.adapter == null) {
                activity.adapter = new SearchTagAdapter(activity.context, activity.tags, activity.basicHandler);
                activity.mListView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.tags);
            }
            activity.basicHandler.sendEmptyMessage(257);

            // A page of fewer than 20 tags, such as 12, counts as the last page: hasMore is
            // cleared, and emptyView is added as a footer unless the list already has more than
            // one footer.
            if (infos == null || infos.size() < 20) {
                activity.hasMore = false;
                // 没有下一页时添加底部视图
                if (activity.mListView.getRefreshableView().getFooterViewsCount() <= 1) {
                    activity.mListView.getRefreshableView().addFooterView(activity.emptyView);
                }
            } else {
                // With a full page, emptyView is removed only while hasMore is still set and
                // exactly two footers exist. hasMore is never set back to true here.
                if (activity.hasMore
                        && activity.mListView.getRefreshableView().getFooterViewsCount() == 2) {
                    activity.mListView.getRefreshableView().removeFooterView(activity.emptyView);
                }
            }
            // Visibility depends on the merged tags, so an empty later page keeps the list shown.
            int count = activity.tags.size();
            if (count > 0)
                activity.mListView.setVisibility(View.VISIBLE);
            else
                activity.mListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp results) {
        super.onDataException(results);
        activity.mListView.onRefreshComplete();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.mListView.onRefreshComplete();
        // Failures pass false to showNoNetwork; only the no-network handler passes true.
        activity.showNoNetwork(false);
    }

    /**
     * Unlike the other failure handlers, this one does not call the base handler.
     */
    @Override
    protected void onNoNetWorkException() {
        activity.mListView.onRefreshComplete();
        activity.showNoNetwork(true);
    }
}
