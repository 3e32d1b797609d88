/*
 * Merges a page of comments into the activity. A non-empty page updates the count, adds its
 * entries to comments, ends the pull refresh, passes the page size to updatePullState and asks the
 * handler to refresh the list. An empty or missing page ends the refresh, resets the send state
 * and asks for the no-data view. firstLoad becomes false in both cases.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.GetCommentListResponse;
import com.dalravik.tingting.task.GetCommentListTask;
import com.dalravik.tingting.util.LogUtil;

class TingtingCommentListCallback extends GetCommentListTask {

    final TingtingCommentActivity activity;

    TingtingCommentListCallback(final TingtingCommentActivity activity, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        handleListResponse((GetCommentListResponse) data);
    }

    protected void handleListResponse(GetCommentListResponse response) {
        if (this.activity.firstLoad) {
            // 首次进入界面的加载已完成
            this.activity.firstLoad = false;
        }

        if (response.data != null && response.data.list.size() > 0) {
            // A comment_num of 0 keeps the previous commentCount.
            if (response.data.comment_num != 0) {
                this.activity.commentCount = response.data.comment_num;
            }
            // When sendingComment is false, the page is appended after the entries already loaded.
            if (this.activity.sendingComment) {
                // 发表评论后重新加载整个列表
                this.activity.comments.clear();
            }
            this.activity.comments.addAll(response.data.list);
            this.activity.listView.onRefreshComplete();
            // updatePullState gets the size of this page only, before the handler refreshes the
            // list.
            this.activity.updatePullState(response.data.list.size());

            this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_REFRESH_LIST);
            LogUtil.log("Comment_test", "---- getAllCommentList success  ");

        } else {
            this.activity.listView.onRefreshComplete();
            this.activity.resetSendState();
            this.activity.basicHandler.sendEmptyMessage(this.activity.MSG_SHOW_NO_DATA);
        }
    }
}
