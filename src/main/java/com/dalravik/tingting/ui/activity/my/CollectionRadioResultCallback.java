/*
 * Applies one page of radio results to MyCollectionRadioActivity and shares that activity's
 * radioList, favoriteStates, adapter, list view and currentPage. handleCollectionRadioResult picks
 * one of four paths from two facts: whether the activity already has an adapter, and whether the
 * request was for page 1. Page 1 replaces the list and later pages append to it. A missing adapter
 * is created and attached, while an existing one gets updateData. An empty page 1 shows the empty
 * view instead, and every result ends the pull-to-refresh.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.request.CollectionRadioResultRequest;
import com.dalravik.tingting.response.CollectionRadioResultResponse;
import com.dalravik.tingting.task.CollectionRadioResultTask;
import com.dalravik.tingting.ui.adapter.CollectionRadioResultAdapter;

class CollectionRadioResultCallback extends CollectionRadioResultTask {
    final MyCollectionRadioActivity collectionRadioActivity;
    /**
     * Read only for its page number, which chooses between replacing and appending and becomes
     * currentPage.
     */
    final CollectionRadioResultRequest resultRequest;
    /**
     * Only the value 1 fills favorite flags from the response; any other value adds no entries to
     * favoriteStates.
     */
    final int listType;
    
    CollectionRadioResultCallback(MyCollectionRadioActivity activity, Context context, boolean showProgress, CollectionRadioResultRequest request, int type) {
        super(context, showProgress);
        this.collectionRadioActivity = activity;
        this.resultRequest = request;
        this.listType = type;
    }

    @Override
    protected void onSuccess(Object result) {
        this.handleCollectionRadioResult((CollectionRadioResultResponse)result);
    }

    protected void handleCollectionRadioResult(CollectionRadioResultResponse response) {
        // Hides the empty view first; it is shown again only for an empty first page.
        this.collectionRadioActivity.emptyView.setVisibility(View.GONE);
        // Assumes data and live_clue_list are non-null; a size of 0 goes straight to the
        // empty-page handling.
        int size = response.data.live_clue_list.size();
        if(size > 0) {
            int i;
            // First page with no adapter yet: drop the old items, adopt the response list, and
            // create the adapter over it.
            if(this.collectionRadioActivity.adapter == null && this.resultRequest.page == 1) {
                this.collectionRadioActivity.radioList.clear();
                // The field now refers to the response's own list object, so later pages append
                // into it.
                this.collectionRadioActivity.radioList = response.data.live_clue_list;
                this.collectionRadioActivity.favoriteStates.clear();
                if(this.listType == 1) {
                    for(i = 0; i < size; ++i) {
                        // An is_favorite of 0 maps to false and any other value to true, keyed by
                        // fm_id, and a repeated fm_id keeps the last flag. Example: fm_id 7 and 9
                        // with is_favorite 0 and 1 give {7: false, 9: true}.
                        if(response.data.live_clue_list.get(i).is_favorite == 0) {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), false);
                        } else {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), true);
                        }
                    }
                }

                this.collectionRadioActivity.adapter = new CollectionRadioResultAdapter(this.collectionRadioActivity, this.collectionRadioActivity.radioList, this.collectionRadioActivity.favoriteStates, this.listType);
                this.collectionRadioActivity.adapter.setOnCollectionListener(this.collectionRadioActivity);
                this.collectionRadioActivity.listView.setAdapter(this.collectionRadioActivity.adapter);
            } else if(this.collectionRadioActivity.adapter != null && this.resultRequest.page == 1) {
                this.collectionRadioActivity.radioList.clear();
                this.collectionRadioActivity.radioList = response.data.live_clue_list;
                this.collectionRadioActivity.favoriteStates.clear();
                if(this.listType == 1) {
                    for(i = 0; i < size; ++i) {
                        if(response.data.live_clue_list.get(i).is_favorite == 0) {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), false);
                        } else {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), true);
                        }
                    }
                }

                this.collectionRadioActivity.adapter.updateData(this.collectionRadioActivity.radioList, this.collectionRadioActivity.favoriteStates, this.listType);
            } else if(this.collectionRadioActivity.adapter == null && this.resultRequest.page != 1) {
                this.collectionRadioActivity.radioList.addAll(response.data.live_clue_list);
                if(this.listType == 1) {
                    for(i = 0; i < size; ++i) {
                        if(response.data.live_clue_list.get(i).is_favorite == 0) {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), false);
                        } else {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), true);
                        }
                    }
                }

                this.collectionRadioActivity.adapter = new CollectionRadioResultAdapter(this.collectionRadioActivity, this.collectionRadioActivity.radioList, this.collectionRadioActivity.favoriteStates, this.listType);
                this.collectionRadioActivity.adapter.setOnCollectionListener(this.collectionRadioActivity);
                this.collectionRadioActivity.listView.setAdapter(this.collectionRadioActivity.adapter);
            } else {
                this.collectionRadioActivity.radioList.addAll(response.data.live_clue_list);
                if(this.listType == 1) {
                    for(i = 0; i < size; ++i) {
                        if(response.data.live_clue_list.get(i).is_favorite == 0) {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), false);
                        } else {
                            this.collectionRadioActivity.favoriteStates.put(Integer.valueOf(response.data.live_clue_list.get(i).fm_id), true);
                        }
                    }
                }

                this.collectionRadioActivity.adapter.updateData(this.collectionRadioActivity.radioList, this.collectionRadioActivity.favoriteStates, this.listType);
            }

            // currentPage moves only when a page brought items, so an empty later page leaves it
            // at the previous page.
            this.collectionRadioActivity.currentPage = this.resultRequest.page;
            this.collectionRadioActivity.listView.setOnItemClickListener(this.collectionRadioActivity);
        } else if(this.resultRequest.page == 1) {
            this.collectionRadioActivity.emptyView.setVisibility(View.VISIBLE);
            this.collectionRadioActivity.listView.setEmptyView(this.collectionRadioActivity.emptyView);
            // With an adapter in place, the old items are cleared and pushed so that stale rows
            // disappear; favoriteStates is passed unchanged.
            if(this.collectionRadioActivity.adapter != null) {
                this.collectionRadioActivity.radioList.clear();
                this.collectionRadioActivity.adapter.updateData(this.collectionRadioActivity.radioList, this.collectionRadioActivity.favoriteStates, this.listType);
            }
        }

        // Runs on every result, empty or not, so the refresh indicator always stops.
        this.collectionRadioActivity.pullToRefreshList.onRefreshComplete();
    }
}
