/*
 * Receives callbacks from the Baidu push service. A successful bind stores the channel id and
 * starts, on the thread pool, a device-binding task plus one user task chosen by login state.
 * Pass-through messages are parsed and shown as notifications, with custom content preferred over
 * the message text. Notification clicks parse their custom JSON, and the tag, unbind and arrival
 * callbacks only log.
 */
package com.dalravik.tingting.receiver;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.task.PushBindDeviceTask;
import com.dalravik.tingting.task.PushBindOrUnBindUserTask;
import com.dalravik.tingting.task.PushBindUserTask;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.receiver.push.PushMessageParser;
import com.dalravik.tingting.receiver.push.PushNotifier;
import com.dalravik.tingting.request.PushBindDeviceRequest;
import com.dalravik.tingting.request.PushBindOrUnBindUserRequest;
import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = MyPushMessageReceiver.class
            .getSimpleName();

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        LogUtil.info("PUSH onBind errorCode=" + errorCode + " appid=" + appid
                + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId);
        // 绑定成功，保存channelId
        if (errorCode == 0) {
            // Only a zero errorCode gets here; any other code is logged above, and no id is stored
            // and no task is started. The id is stored before the tasks below are started.
            AppPrefs.setBaiduChannelId(channelId);
            LogUtil.info("PUSH bind device client+channelId success");
            PushBindDeviceTask task = new PushBindDeviceTask(context);
            // THREAD_POOL_EXECUTOR lets these tasks run in parallel instead of queueing on
            // AsyncTask's default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PushBindDeviceRequest());
            // Exactly one user task follows the device task: PushBindUserTask when no user is
            // logged in and PushBindOrUnBindUserTask otherwise, each given a fresh
            // PushBindOrUnBindUserRequest.
            if (!AccountManager.isLoggedIn()) {
                PushBindUserTask ubTask = new PushBindUserTask(null);
                ubTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PushBindOrUnBindUserRequest());
            } else {
                // 绑定用户
                PushBindOrUnBindUserTask bindUserTask = new PushBindOrUnBindUserTask(null,0);
                bindUserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PushBindOrUnBindUserRequest());
            }

        }
    }




    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        LogUtil.info("PUSH " + messageString);

        // Non-empty custom content replaces the text: for a plain text message sent with a JSON
        // custom string, the JSON string is what gets parsed and shown.
        if (!TextUtils.isEmpty(customContentString)) {
            // 有自定义内容时以自定义内容为准
            message = customContentString;
        }
        // If both the text and the custom content are null or empty, no notification is shown.
        if (!TextUtils.isEmpty(message)) {
            // Both the parsed object and the raw string chosen above are passed to PushNotifier.
            PushNotifier.showPush(context, PushMessageParser.parse(message), message);
        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);
        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // Malformed JSON throws JSONException, which is caught and printed, so the
                // callback still returns normally.
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                // isNull is true for a missing key or a JSON null, so getString is reached only
                // when mykey holds a value.
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context         上下文
     * @param errorCode       错误码
     * @param sucessTags      设置成功的tag
     * @param failTags        设置失败的tag
     * @param requestId       请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        // Only logs the outcome; the callback changes no state.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

    }

    /**
     * delTags() 的回调函数。
     *
     * @param context          上下文
     * @param errorCode        错误码
     * @param sucessTags       成功删除的tag
     * @param failTags         删除失败的tag
     * @param requestId        请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        // Like onSetTags, this only logs; failTags lists the tags that could not be removed.
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

    }

    /**
     * listTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param tags       tag列表
     * @param requestId  请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        // requestId is not included in this log line.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);

    }

    /**
     * 解绑的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示解绑定成功
     * @param requestId 请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.d(TAG, responseString);

        // Success only prints a line to standard output; failure codes reach only the log above.
        if (errorCode == 0) {
            System.out.println("unbind success");
        }
    }

    /**
     * 通知到达的回调函数。
     *
     * @param context   上下文
     * @param title     推送的通知的标题
     * @param description 推送的通知的描述
     * @param customContentString  自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
            String description, String customContentString) {

    	// Arrival is only logged; the title, description and custom content are not read.
    	LogUtil.info("push arrived");
    }
}
