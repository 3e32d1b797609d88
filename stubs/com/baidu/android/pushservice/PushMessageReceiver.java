/* Stand-in for the Baidu push SDK's receiver (com.baidu.android.pushservice), which no registry
 * serves: no push service is reached; broadcasts with the actions and extras below (sent by the
 * app, a test or adb) are turned into the callbacks. */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives push broadcasts and hands them to the subclass's callbacks.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "PushMessageReceiver";

    /** Pass-through message; extras {@link #EXTRA_MESSAGE}, {@link #EXTRA_CUSTOM_CONTENT}. */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    /**
     * Answer to a request; extras {@link #EXTRA_METHOD}, {@link #EXTRA_ERROR_CODE} (int) and
     * {@link #EXTRA_CONTENT}, a JSON object with the callback's other arguments: appid, user_id,
     * channel_id, request_id, success_tags, fail_tags, tags (string arrays).
     */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    /** Notification tapped; extras {@link #EXTRA_NOTIFICATION_TITLE}, {@link #EXTRA_NOTIFICATION_CONTENT}, {@link #EXTRA_CUSTOM_CONTENT}. */
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    /** Notification shown; same extras as {@link #ACTION_NOTIFICATION_CLICK}. */
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";

    public static final String EXTRA_MESSAGE = "message_string";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";

    /** {@link #EXTRA_METHOD} values. */
    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_UNBIND = "method_unbind";
    public static final String METHOD_SET_TAGS = "method_set_tags";
    public static final String METHOD_DEL_TAGS = "method_del_tags";
    public static final String METHOD_LIST_TAGS = "method_list_tags";

    /** Bound to the push service (errorCode 0) or failed to. */
    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);

    /** Unbound from the push service (errorCode 0) or failed to. */
    public abstract void onUnbind(Context context, int errorCode, String requestId);

    /** Answer to setting tags. */
    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    /** Answer to deleting tags. */
    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    /** Answer to listing tags. */
    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    /** A pass-through message arrived. */
    public abstract void onMessage(Context context, String message, String customContentString);

    /** A notification was tapped. */
    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    /** A notification was shown. */
    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE),
                    intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra(EXTRA_NOTIFICATION_TITLE),
                    intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_RECEIVE.equals(action)) {
            onResponse(context, intent);
        }
    }

    /** Turns an {@link #ACTION_RECEIVE} broadcast into the callback for its method. */
    private void onResponse(Context context, Intent intent) {
        String method = intent.getStringExtra(EXTRA_METHOD);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        JSONObject content = new JSONObject();
        String text = intent.getStringExtra(EXTRA_CONTENT);
        if (!TextUtils.isEmpty(text)) {
            try {
                content = new JSONObject(text);
            } catch (JSONException e) {
                Log.w(TAG, "bad content for " + method + ": " + text, e);
            }
        }
        String requestId = content.optString("request_id", null);
        if (METHOD_BIND.equals(method)) {
            onBind(context, errorCode, content.optString("appid", null), content.optString("user_id", null),
                    content.optString("channel_id", null), requestId);
        } else if (METHOD_UNBIND.equals(method)) {
            onUnbind(context, errorCode, requestId);
        } else if (METHOD_SET_TAGS.equals(method)) {
            onSetTags(context, errorCode, toList(content.optJSONArray("success_tags")),
                    toList(content.optJSONArray("fail_tags")), requestId);
        } else if (METHOD_DEL_TAGS.equals(method)) {
            onDelTags(context, errorCode, toList(content.optJSONArray("success_tags")),
                    toList(content.optJSONArray("fail_tags")), requestId);
        } else if (METHOD_LIST_TAGS.equals(method)) {
            onListTags(context, errorCode, toList(content.optJSONArray("tags")), requestId);
        }
    }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
