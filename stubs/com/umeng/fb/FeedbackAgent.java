/* Stand-in for the Umeng feedback SDK's agent (com.umeng.fb), which no registry serves: it only
 * hands out the app's in-memory feedback conversation. */
package com.umeng.fb;

import android.content.Context;

/**
 * Entry point to the user's feedback.
 */
public class FeedbackAgent {

    private static Conversation defaultConversation;

    public FeedbackAgent(Context context) {
    }

    /** The user's feedback thread, the same one for the whole process. */
    public Conversation getDefaultConversation() {
        synchronized (FeedbackAgent.class) {
            if (defaultConversation == null) {
                defaultConversation = Conversation.create();
            }
            return defaultConversation;
        }
    }
}
