/*
 * Shows or hides the player's comment-count label using a count captured when the Runnable is
 * built. The label reflects that count even if the Runnable runs later.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.common.util.format.CommentCountFormatter;

class CommentCountUpdater
    implements Runnable
{

    final FmPlayerActivity activity;
    /**
     * This value is fixed at construction, so a changed count needs a new updater.
     */
    final int commentCount;

    CommentCountUpdater(FmPlayerActivity activity, int count)
    {
        this.activity = activity;
        commentCount = count;
    }

    public void run()
    {
        // Counts of zero or below hide the label. Positive counts show it with formatted text.
        if (commentCount > 0)
        {
            activity.mTvCommentNum.setVisibility(View.VISIBLE);
            activity.mTvCommentNum.setText(CommentCountFormatter.format(commentCount));
            return;
        } else
        {
            activity.mTvCommentNum.setVisibility(View.GONE);
            return;
        }
    }
}
