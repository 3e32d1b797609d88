/*
 * Opens the chat screen for a tapped private-letter conversation and marks that conversation read.
 * It passes the user's id, avatar URL, nickname and status to LetterChatActivity and starts it for
 * a result with request code 1. It then zeroes the unread count in the local cache and on the
 * in-memory item, and refreshes the adapter.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;

class PrivateLetterItemClickListener implements AdapterView.OnItemClickListener {
    final PrivateLetterActivity activity;

    PrivateLetterItemClickListener(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The row id, not the position, indexes chatUsers, so the adapter's ids must equal list
        // indexes.
        LetterChatUserInfo chatUser = activity.chatUsers.get((int) id);
        Intent enter = new Intent(activity, LetterChatActivity.class);
        enter.putExtra("userid", chatUser.getUserid());
        enter.putExtra("face_url", chatUser.getFace_url());
        enter.putExtra("nickname", chatUser.getNickname());
        // The key is spelled "vipLever" and carries the user status. A reader must use that exact
        // key.
        enter.putExtra("vipLever", chatUser.getUserStatus());
        enter.putExtra("requestPage",
                "PrivateLetterActivity");
        activity.startActivityForResult(enter, 1);
        LocalCacheDao.getInstance(activity).updateLetterUserChatNum(
                chatUser.userid, 0);
        chatUser.setChatNum(0);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
