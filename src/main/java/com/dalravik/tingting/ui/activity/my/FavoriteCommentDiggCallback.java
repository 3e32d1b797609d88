/*
 * Applies the server's reply to a comment digg from MyFavoriteActivity. It marks itemKey in
 * diggedComments, replaces the digg count of the comment at itemIndex, refreshes the comment list
 * and clears diggingInProgress.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.CommentdiggResponse;
import com.dalravik.tingting.task.CommentdiggTask;

class FavoriteCommentDiggCallback extends CommentdiggTask {
    final MyFavoriteActivity favoriteActivity;
    final int itemKey;
    final int itemIndex;
    
    FavoriteCommentDiggCallback(MyFavoriteActivity activity, Context context, boolean showProgress, int key, int index) {
        super(context, showProgress);
        this.favoriteActivity = activity;
        this.itemKey = key;
        this.itemIndex = index;
    }

    @Override
    protected void onSuccess(Object result) {
        this.handleCommentDigg((CommentdiggResponse)result);
    }

    protected void handleCommentDigg(CommentdiggResponse response) {
        // With null data nothing changes, so diggingInProgress keeps whatever value it had.
        if(response.data != null) {
            // Adds the key only when it is absent; an existing entry is left as it is.
            if(this.favoriteActivity.diggedComments.get(this.itemKey) == null) {
                this.favoriteActivity.diggedComments.put(this.itemKey, true);
            }

            // itemIndex must still point at the same comment as when the digg was sent.
            this.favoriteActivity.commentItems.get(this.itemIndex).digg = response.data.new_digg_data;
            this.favoriteActivity.commentAdapter.notifyDataSetChanged();
            this.favoriteActivity.diggingInProgress = false;
        }

    }
}
