/* Stand-in for the Umeng feedback SDK's feedback screen (com.umeng.fb.fragment), which no registry
 * serves: a text box and a send button built in code; what is sent stays in the in-memory
 * conversation. */
package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.Conversation;

import java.util.List;

/**
 * Shows a feedback conversation and lets the user add to it.
 */
public class FeedbackFragment extends Fragment {

    private static final String ARG_CONVERSATION_ID = "conversation_id";

    private TextView historyView;
    private EditText inputView;

    /** A fragment for the conversation with the given id. */
    public static FeedbackFragment newInstance(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    private Conversation getConversation() {
        Bundle args = getArguments();
        String id = args != null ? args.getString(ARG_CONVERSATION_ID) : null;
        return Conversation.find(id != null ? id : "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        historyView = new TextView(getActivity());
        inputView = new EditText(getActivity());
        Button sendButton = new Button(getActivity());
        sendButton.setText("Send");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    getConversation().addUserReply(text);
                    inputView.setText("");
                    refresh();
                }
            }
        });
        layout.addView(historyView);
        layout.addView(inputView);
        layout.addView(sendButton);
        refresh();
        return layout;
    }

    /** Shows the conversation's messages again. */
    public void refresh() {
        if (historyView == null) {
            return;
        }
        List<String> replies = getConversation().getReplyList();
        historyView.setText(TextUtils.join("\n", replies));
    }
}
