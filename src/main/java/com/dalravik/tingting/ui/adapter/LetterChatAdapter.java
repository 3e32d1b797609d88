/*
 * An adapter for the private-letter conversation list. setData reverses the incoming list before
 * storing it. bindView fills in the avatar, role badge, nickname, latest message preview and time,
 * unread dot and send-state icon. A user map supplied through setLetterUsers takes priority for
 * the preview and time. Tapping an avatar hands the row position and item to
 * LetterChatFaceClickListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.response.GetLetterUserResponse;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LetterChatAdapter extends CommonAdapter<LetterChatUserInfo> {
    private Map<Integer, GetLetterUserResponse.LetterUser> letterUsers;

    public LetterChatAdapter(Context context) {
        super(context, R.layout.letter_chat_item);
    }

    @Override
    public void setData(List<LetterChatUserInfo> data) {
        // Reverses the caller's list in place, so [A, B, C] becomes [C, B, A] and the caller sees
        // that order too. data must be non-null.
        Collections.reverse(data);
        super.setData(data);
    }

    /**
     * Keyed by user id. When a user has an entry, its message and time replace the row's own. Set
     * this before rows are bound, because bindView reads it directly.
     */
    public void setLetterUsers(Map<Integer, GetLetterUserResponse.LetterUser> letterUsers) {
        this.letterUsers = letterUsers;
    }

    OnTingTingListener listener;

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(CommonViewHolder holder, LetterChatUserInfo object) {
        ImageView letter_send_fail = holder.getView(R.id.letter_send_fail);
        ImageView letter_chat_face = holder.getView(R.id.letter_chat_face);
        ImageView letter_chat_status = holder.getView(R.id.letter_chat_status);
        TextView letter_chat_title = holder.getView(R.id.letter_chat_title);
        TextView letter_chat_title1 = holder.getView(R.id.letter_chat_title1);
        TextView letter_chat_time = holder.getView(R.id.letter_chat_time);
        ImageView letter_chat_red = holder.getView(R.id.letter_chat_red);
        ImageLoader.getInstance().displayCircle(object.getFace_url(),
                letter_chat_face);
        // The badge is chosen by comparing the status with AccountType ordinals, so reordering
        // that enum changes which badge each status shows. Any unmatched status clears the
        // background with 0.
        if (object.getUserStatus() == AccountManager.AccountType.ACCOUNT_AUTH.ordinal()) {
            letter_chat_status.setBackgroundResource(R.drawable.account_auth);
        } else if (object.getUserStatus() == AccountManager.AccountType.ACCOUNT_PRESENTER.ordinal()) {
            letter_chat_status.setBackgroundResource(R.drawable.account_presenter);
        } else if (object.getUserStatus() == AccountManager.AccountType.ACCOUNT_BOKE.ordinal()) {
            letter_chat_status.setBackgroundResource(R.drawable.account_boke);
        } else {
            letter_chat_status.setBackgroundResource(0);
        }

        letter_chat_title.setText(object.getNickname());
        // With no map entry, the row's own data is used: message_type 1 shows audio_text, and any
        // other type, such as 2, shows the fixed voice label.
        if (letterUsers.get(object.userid) == null) {
            if (object.getMessage_type() == 1) {
                letter_chat_title1.setText(object.audio_text);
            } else {
                letter_chat_title1.setText(getString(R.string.letter_chat_voice));
            }
            letter_chat_time.setText(TimeUtils
                    .formatTime(context, object.send_time));
        } else {
            // The same rule, but the type, text and send time all come from the map entry for this
            // user id.
            if (letterUsers.get(object.userid).message_type == 1) {
                letter_chat_title1.setText(letterUsers.get(object.userid).audio_text);
            } else {
                letter_chat_title1.setText(getString(R.string.letter_chat_voice));
            }
            letter_chat_time.setText(TimeUtils
                    .formatTime(context, letterUsers.get(object.userid).send_time));
        }
        // The dot is set to GONE as well as VISIBLE so a recycled row never keeps a stale dot.
        if (object.getChatNum() > 0) {
            letter_chat_red.setVisibility(View.VISIBLE);
        } else {
            letter_chat_red.setVisibility(View.GONE);
        }
        // A send flag of -1 shows the failure icon, -2 shows the sending icon, and any other value
        // hides the icon.
        if (object.getSendFlag() == -1) {
            letter_send_fail.setVisibility(View.VISIBLE);
            letter_send_fail.setImageResource(R.drawable.send_fail);
        } else if (object.getSendFlag() == -2) {
            letter_send_fail.setVisibility(View.VISIBLE);
            letter_send_fail.setImageResource(R.drawable.letter_sending);
        } else {
            letter_send_fail.setVisibility(View.GONE);
        }

        // The position is captured at bind time and stored, together with the item, in a new
        // listener on each bind.
        int index = holder.getPosition();
        letter_chat_face.setOnClickListener(new LetterChatFaceClickListener(this, index, object));

    }
}
