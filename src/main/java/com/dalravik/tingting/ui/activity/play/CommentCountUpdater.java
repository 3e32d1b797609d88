package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.common.util.format.CommentCountFormatter;

class CommentCountUpdater
    implements Runnable
{

    final FmPlayerActivity activity;
    final int commentCount;

    CommentCountUpdater(FmPlayerActivity fmplayeractivity, int i)
    {
        activity = fmplayeractivity;
        commentCount = i;
    }

    public void run()
    {
        // Counts of zero or below hide the label (8 is GONE). Positive counts show it (0 is
        // VISIBLE) with formatted text.
        if (commentCount > 0)
        {
            activity.mTvCommentNum.setVisibility(0);
            activity.mTvCommentNum.setText(CommentCountFormatter.format(commentCount));
            return;
        } else
        {
            activity.mTvCommentNum.setVisibility(8);
            return;
        }
    }
}
