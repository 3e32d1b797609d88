/*
 * Loads a page of comments as a BaseTask: doLogic casts its arguments to GetCommentListRequest[],
 * and loadCommentList posts the first request to COMMENT_LIST_URL through ProcessUtils.request and
 * returns the reply parsed as GetCommentListResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetCommentListRequest;
import com.dalravik.tingting.response.GetCommentListResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * Gets comments: loads a page of comments.
 */
public class GetCommentListTask extends BaseTask {

    public GetCommentListTask(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // The runtime array type must be GetCommentListRequest[], or this cast throws
        // ClassCastException.
        return loadCommentList((GetCommentListRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected GetCommentListResponse loadCommentList(GetCommentListRequest... requests)
            throws Throwable {
        // With no request passed, this throws ArrayIndexOutOfBoundsException.
        return (GetCommentListResponse) ProcessUtils.request(ApiUrls.COMMENT_LIST_URL, requests[0],
                GetCommentListResponse.class);
    }
}
