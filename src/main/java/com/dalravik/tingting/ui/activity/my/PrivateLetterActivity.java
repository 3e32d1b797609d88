/*
 * Lists the user's private-letter conversations and opens a user's page when the adapter reports a
 * user id. The list is fetched by PrivateLetterUserCallback on create, and again when a launched
 * screen returns result code 1. A broadcast with the letter-chat action starts
 * PrivateLetterLoadThread instead. MESSAGE_REFRESH then publishes chatUsers to the adapter and
 * toggles the empty text. The receiver is registered while the content view is built and
 * unregistered in onDestroy.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.request.CommentChatRequest;
import com.dalravik.tingting.response.GetLetterUserResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.LetterChatAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrivateLetterActivity extends BaseOtherActivity implements OnTingTingListener {
    final int MESSAGE_REFRESH = 1;
    private ListView chatListView;
    private TextView emptyView;
    LetterChatAdapter chatAdapter;
    /**
     * Handed to the adapter with setLetterUsers in handleCreate; this class never reassigns the
     * field.
     */
    Map<Integer, GetLetterUserResponse.LetterUser> userMap = new HashMap<Integer, GetLetterUserResponse.LetterUser>();
    ArrayList<LetterChatUserInfo> chatUsers;
    ArrayList<GetLetterUserResponse.LetterUser> letterUsers;
    private SendBroadCastReceiver receiver;

    public class SendBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshInBackground();
        }
    }

    @Override
    protected void onCustomClick(View v) {

    }

    @Override
    public View initContentView() {
        View contentView = getContentView(R.layout.activity_my_private_letter);
        bindViews(contentView);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ting_ting.letterChat.BroadCastReceiver");
        receiver = new SendBroadCastReceiver();
        // Paired with the unregister in onDestroy, whose null check covers a destroy that happens
        // before this line ran.
        registerReceiver(receiver, intentFilter);

        return contentView;
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void bindViews(View view) {
        chatListView = (ListView) view.findViewById(R.id.collect_comment_listview);
        emptyView = (TextView) view.findViewById(R.id.collect_comment_textview);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.btn_my_letter);
        setRightImageVisibility(View.INVISIBLE);
        // The request starts before the adapter exists; the adapter is created just after and is
        // attached to the list only when MESSAGE_REFRESH arrives.
        loadChats();
        setItemClickListener();
        if (chatAdapter == null) {
            chatAdapter = new LetterChatAdapter(this);
        }
        chatAdapter.setListener(this);
        chatAdapter.setLetterUsers(userMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode, so any screen launched for a result that
        // returns 1 triggers a reload.
        switch (resultCode) {
            case 1:
                loadChats();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 从网络获取所有的私信列表
     */
    private void loadChats() {
        CommentChatRequest request = new CommentChatRequest();
        new PrivateLetterUserCallback(this, this, true).execute(request);
    }

    /**
     * 列表选项点击事件
     */
    private void setItemClickListener() {
        chatListView.setOnItemClickListener(new PrivateLetterItemClickListener(this));
    }

    /**
     * Called from the broadcast receiver; each call runs the reload on a new thread.
     */
    final void refreshInBackground() {
        new PrivateLetterLoadThread(this).start();
    }

    @Override
    protected void processMessage(Message msgg) {
        super.processMessage(msgg);
        switch (msgg.what) {
            case MESSAGE_REFRESH:
                // A null or empty list shows the empty text, but only a non-null list replaces the
                // adapter data, so null keeps whatever rows were already shown.
                if (chatUsers != null && chatUsers.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (chatUsers != null) {
                    chatAdapter.setData(chatUsers);
                    // The adapter is set on the list at every refresh, which is also how the first
                    // refresh attaches it.
                    chatListView.setAdapter(chatAdapter);
                    chatAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void listenerMethod(int position, String action, int userId) {
        // The adapter-reported user id is passed unchanged to openUserForeground. position and
        // action are ignored.
        ActivityLauncher.openUserForeground(this, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PrivateLetterActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PrivateLetterActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
}
