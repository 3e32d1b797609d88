/*
 * Timer tick that lowers TingtingCommentActivity's countdown by one and reports each step to the
 * activity's handler.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.TimerTask;

class TingtingCommentCountdownTask extends TimerTask {
        final TingtingCommentActivity activity;

        @Override
        public void run()
        {
            activity.countdown = activity.countdown - 1;//等待时间间隔
            activity.basicHandler.sendEmptyMessage(activity.MSG_UPDATE_SECOND);
            // From 3, the third tick reaches 0 and also sends the start message; any later tick
            // would send it again.
            if (activity.countdown <= 0)
            {
                activity.basicHandler.sendEmptyMessage(activity.MSG_START_TEXT_RECOG);
            }
        }

        TingtingCommentCountdownTask(TingtingCommentActivity activity)
        {
            super();
            this.activity = activity;
        }

    }
