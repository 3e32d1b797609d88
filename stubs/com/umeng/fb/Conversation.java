/* Stand-in for the Umeng feedback SDK's conversation (com.umeng.fb), which no registry serves:
 * messages are kept in memory for the life of the process and sent nowhere. */
package com.umeng.fb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One feedback thread: the messages the user sent in it.
 */
public class Conversation {

    private static final Map<String, Conversation> conversations = new HashMap<String, Conversation>();

    private final String id;
    private final List<String> replies = new ArrayList<String>();

    private Conversation(String id) {
        this.id = id;
    }

    /** A new, empty conversation with a fresh id. */
    static Conversation create() {
        return find(UUID.randomUUID().toString());
    }

    /** The conversation with the given id, created empty if there is none yet. */
    public static Conversation find(String id) {
        synchronized (conversations) {
            Conversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new Conversation(id);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public String getId() {
        return id;
    }

    /** Adds a message the user sent. */
    public synchronized void addUserReply(String text) {
        replies.add(text);
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<String> getReplyList() {
        return new ArrayList<String>(replies);
    }
}
