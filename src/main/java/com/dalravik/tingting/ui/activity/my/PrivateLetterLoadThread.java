/*
 * Thread that rebuilds PrivateLetterActivity's chatUsers from the local cache and fills in each
 * user's last message. It then sends MESSAGE_REFRESH to basicHandler so the handler's side can use
 * the new list.
 */
package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.common.database.LocalCacheDao;

class PrivateLetterLoadThread extends Thread {
    final PrivateLetterActivity activity;

    PrivateLetterLoadThread(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatUsers = LocalCacheDao.getInstance(activity)
                .getLetterChatUsers();
        LocalCacheDao.getInstance(activity).fillLetterUserLastMessage(
                activity.chatUsers);
        // The message is sent only after both cache reads finish, so the handler never sees a list
        // without last messages.
        activity.basicHandler.sendEmptyMessage(activity.MESSAGE_REFRESH);
        super.run();
    }
}
