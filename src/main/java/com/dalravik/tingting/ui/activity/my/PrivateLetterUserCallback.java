/*
 * Merges the letter senders returned by GetLetterUserTask into the local cache and into
 * PrivateLetterActivity, then reloads the list through refreshInBackground. A non-empty new_list
 * replaces activity.letterUsers and rebuilds userMap keyed by userid. A sender missing from the
 * cache is saved with an unread count of 1, and a known sender has its count updated with 1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.GetLetterUserResponse;
import com.dalravik.tingting.task.GetLetterUserTask;

class PrivateLetterUserCallback extends GetLetterUserTask {
    final PrivateLetterActivity activity;

    PrivateLetterUserCallback(PrivateLetterActivity activity, Context context, boolean isShowDlg) {
        super(context, isShowDlg);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseObject) {
        handleLetterUsers((GetLetterUserResponse) responseObject);
    }

    protected void handleLetterUsers(GetLetterUserResponse response) {
        // A null data skips everything, the refresh included. An empty new_list leaves letterUsers
        // and userMap as they were, but still triggers refreshInBackground.
        if (response.data != null) {
            if (response.data.new_list.size() > 0) {
                activity.letterUsers = response.data.new_list;
                // Clearing first keeps only this response's senders in the map. A userid listed
                // twice keeps its last entry.
                activity.userMap.clear();
                for (int i = 0; i < activity.letterUsers.size(); i++) {
                    GetLetterUserResponse.LetterUser user = activity.letterUsers.get(i);
                    // Unknown senders are stored locally, known ones get their unread count set
                    if (!LocalCacheDao.getInstance(activity)
                            .hasLetterUser(user.userid)) {
                        LetterChatUserInfo chatUser = new LetterChatUserInfo();
                        chatUser.setAudio_text(user.audio_text);
                        chatUser.setChatNum(1);
                        chatUser.setFace_url(user.face_url);
                        chatUser.setMessage_type(user.message_type);
                        chatUser.setNickname(user.nickname);
                        chatUser.setSend_time(user.send_time);
                        chatUser.setUserid(user.userid);
                        chatUser.setUserStatus(user.vip_level);
                        LocalCacheDao.getInstance(activity).saveLetterChatUser(chatUser);
                    } else {
                        // The count passed is 1, the same call the item click uses with 0 to clear
                        // the count.
                        LocalCacheDao.getInstance(activity)
                                .updateLetterUserChatNum(user.userid, 1);
                    }
                    activity.userMap.put(user.userid, user);
                }
            }
            activity.refreshInBackground();
        }

    }
}
