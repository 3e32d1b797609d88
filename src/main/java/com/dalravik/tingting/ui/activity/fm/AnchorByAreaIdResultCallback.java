/*
 * Handles the anchor-list response for an area-id request and writes it into shared state on
 * AnchorResultActivity: the anchors list, the followStates and pendingStates maps keyed by list
 * position, the adapter and currentPage. onSuccess casts the result and hands it to the handler.
 * The handler picks one of four paths from whether an adapter exists and whether page 1 was
 * requested; page 1 replaces the data and later pages append to it. Each loaded item is tagged
 * with type 2 before the adapter sees it. An empty page disables pull-to-refresh and shows a
 * toast, and each outcome ends the refresh animation.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.request.AnchorByAreaIdRequest;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AnchorByAreaIdTask;
import com.dalravik.tingting.ui.adapter.AnchorResultAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Anchor-list fetch callback by area id, attached to
 * {@link AnchorResultActivity}. Like {@link AnchorByIdResultCallback},
 * but every response item gets {@code type = 2}.
 */
class AnchorByAreaIdResultCallback extends AnchorByAreaIdTask {

    /**
     * The screen whose list, state maps, adapter and pull-to-refresh view this callback reads and
     * rewrites.
     */
    final AnchorResultActivity activity;

    /**
     * The request that was sent; its page number chooses between the replace and append paths and
     * becomes currentPage after a non-empty load.
     */
    final AnchorByAreaIdRequest request;

    AnchorByAreaIdResultCallback(AnchorResultActivity activity,
                                  Context context,
                                  boolean showLoading,
                                  AnchorByAreaIdRequest request) {
        super(context, showLoading);
        this.activity = activity;
        this.request = request;
    }

    @Override
    protected void onSuccess(Object result) {
        // The result is cast without a check, so the task must deliver an AnchorResultResponse
        // here.
        handleAnchorByAreaIdResult((AnchorResultResponse) result);
    }

    /**
     * Keys in followStates and pendingStates are positions in anchors, so the list and both maps
     * have to change together; on later pages new keys start at the old list size.
     */
    protected void handleAnchorByAreaIdResult(AnchorResultResponse response) {
        // response.data must be non-null; its size alone decides between the data paths and the
        // empty-page path.
        int dataSize = response.data.size();
        if (dataSize > 0) {
            // First page with no adapter yet: clear the list and both maps, fill the maps from
            // position 0, take the response list as anchors, then create and attach a new adapter.
            if (activity.adapter == null && request.page == 1) {
                activity.anchors.clear();
                activity.followStates.clear();
                activity.pendingStates.clear();

                // Signed in, each row's is_fans goes into followStates and its is_follow into
                // pendingStates; signed out, both are false for every row.
                if (AccountManager.isLoggedIn()) {
                    for (int i = 0; i < dataSize; i++) {
                        if (!response.data.get(i).is_fans) {
                            activity.followStates.put(i, false);
                        } else {
                            activity.followStates.put(i, true);
                        }
                        if (!response.data.get(i).is_follow) {
                            activity.pendingStates.put(i, false);
                        } else {
                            activity.pendingStates.put(i, true);
                        }
                    }
                } else {
                    for (int i = 0; i < dataSize; i++) {
                        activity.followStates.put(i, false);
                        activity.pendingStates.put(i, false);
                    }
                }

                // Every item of this page gets type 2 before it is handed to the adapter.
                for (int k = 0; k < dataSize; k++) {
                    response.data.get(k).type = 2;
                }

                // anchors now refers to the response list itself, so appends on later pages add to
                // that list.
                activity.anchors = response.data;

                activity.adapter = new AnchorResultAdapter(
                        activity,
                        activity.anchors,
                        activity.followStates,
                        activity.pendingStates);

                // The activity receives collection events from the new adapter.
                activity.adapter.setOnCollectionListener(activity);

                activity.listView.setAdapter(activity.adapter);
            } else if (activity.adapter != null && request.page == 1) {
                // First page with an adapter already present: the same reset and fill as above,
                // but the new list and maps go to the existing adapter through updateData instead
                // of building a new one.
                activity.anchors.clear();
                activity.followStates.clear();
                activity.pendingStates.clear();

                if (AccountManager.isLoggedIn()) {
                    for (int i = 0; i < dataSize; i++) {
                        if (!response.data.get(i).is_fans) {
                            activity.followStates.put(i, false);
                        } else {
                            activity.followStates.put(i, true);
                        }
                        if (!response.data.get(i).is_follow) {
                            activity.pendingStates.put(i, false);
                        } else {
                            activity.pendingStates.put(i, true);
                        }
                    }
                } else {
                    for (int i = 0; i < dataSize; i++) {
                        activity.followStates.put(i, false);
                        activity.pendingStates.put(i, false);
                    }
                }

                for (int k = 0; k < dataSize; k++) {
                    response.data.get(k).type = 2;
                }

                activity.anchors = response.data;
                activity.adapter.updateData(activity.anchors,
                                            activity.followStates,
                                            activity.pendingStates);
            } else if (activity.adapter == null && request.page != 1) {
                // Later page with no adapter: previousSize offsets every map key so new rows
                // follow the old ones. Example: 20 rows loaded and 10 arriving writes keys 20 to
                // 29 and leaves 0 to 19 as they were.
                int previousSize = activity.anchors.size();

                if (AccountManager.isLoggedIn()) {
                    for (int i = 0; i < dataSize; i++) {
                        if (!response.data.get(i).is_fans) {
                            activity.followStates.put(i + previousSize, false);
                        } else {
                            activity.followStates.put(i + previousSize, true);
                        }
                        if (!response.data.get(i).is_follow) {
                            activity.pendingStates.put(i + previousSize, false);
                        } else {
                            activity.pendingStates.put(i + previousSize, true);
                        }
                    }
                } else {
                    for (int i = 0; i < dataSize; i++) {
                        activity.followStates.put(i + previousSize, false);
                        activity.pendingStates.put(i + previousSize, false);
                    }
                }

                for (int k = 0; k < dataSize; k++) {
                    response.data.get(k).type = 2;
                }

                // The new rows are appended to the existing list, then a fresh adapter is built
                // over the combined list and attached.
                activity.anchors.addAll(response.data);

                activity.adapter = new AnchorResultAdapter(
                        activity,
                        activity.anchors,
                        activity.followStates,
                        activity.pendingStates);

                activity.adapter.setOnCollectionListener(activity);

                activity.listView.setAdapter(activity.adapter);
            } else {
                // existing adapter + page > 1 — append-and-update path.
                int previousSize = activity.anchors.size();

                // Same offset scheme as the path above, keyed from previousSize.
                if (AccountManager.isLoggedIn()) {
                    for (int i = 0; i < dataSize; i++) {
                        if (!response.data.get(i).is_fans) {
                            activity.followStates.put(i + previousSize, false);
                        } else {
                            activity.followStates.put(i + previousSize, true);
                        }
                        if (!response.data.get(i).is_follow) {
                            activity.pendingStates.put(i + previousSize, false);
                        } else {
                            activity.pendingStates.put(i + previousSize, true);
                        }
                    }
                } else {
                    for (int i = 0; i < dataSize; i++) {
                        activity.followStates.put(i + previousSize, false);
                        activity.pendingStates.put(i + previousSize, false);
                    }
                }

                for (int k = 0; k < dataSize; k++) {
                    response.data.get(k).type = 2;
                }

                activity.anchors.addAll(response.data);

                // With an adapter present the combined data is pushed through updateData; the else
                // branch builds and attaches one the same way the other paths do.
                if (activity.adapter != null) {
                    activity.adapter.updateData(activity.anchors,
                                                activity.followStates,
                                                activity.pendingStates);
                } else {
                    activity.adapter = new AnchorResultAdapter(
                            activity,
                            activity.anchors,
                            activity.followStates,
                            activity.pendingStates);

                    activity.adapter.setOnCollectionListener(activity);

                    activity.listView.setAdapter(activity.adapter);
                }
            }
            // currentPage only advances when the page returned rows.
            activity.currentPage = request.page;
            // The item click listener is set again after each non-empty load.
            activity.listView.setOnItemClickListener(activity);
        } else {
            // Empty page: the refresh ends, pull gestures are disabled so no further page can be
            // pulled in, and a toast reports that nothing was found.
            activity.pullToRefreshList.onRefreshComplete();
            activity.pullToRefreshList.setMode(
                    PullToRefreshBase.Mode.DISABLED);
            activity.showToast(R.string.discover_no_fm_value);

            // On page 1 the list is emptied and an existing adapter receives the empty list with
            // the maps as they were; on later pages the loaded rows stay on screen.
            if (request.page == 1) {
                activity.anchors.clear();
                if (activity.listView.getEmptyView() == null) {
                }
                if (activity.adapter != null) {
                    activity.adapter.updateData(activity.anchors,
                                                activity.followStates,
                                                activity.pendingStates);
                }
            }
        }
        // Runs on every path, so the empty path calls onRefreshComplete twice.
        activity.pullToRefreshList.onRefreshComplete();
    }

    @Override
    protected void onNoNetWorkException() {
        // Each failure hook runs the base handling first and then calls onRefreshComplete(), as the success path
        // does.
        super.onNoNetWorkException();
        activity.pullToRefreshList.onRefreshComplete();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorResp) {
        super.onDataException(errorResp);
        activity.pullToRefreshList.onRefreshComplete();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        activity.pullToRefreshList.onRefreshComplete();
    }
}
