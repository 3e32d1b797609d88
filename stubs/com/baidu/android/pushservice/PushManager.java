/* Stand-in for the Baidu push SDK's manager (com.baidu.android.pushservice), which no registry
 * serves: no push service is reached; starting the work binds at once with a channel id made on
 * this device and kept in the stand-in's own prefs, and the answer is the bind broadcast the real
 * service sends to the app's PushMessageReceiver. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * Starts the push service for the app.
 */
public class PushManager {

    private static final String PREFS = "baidu_pushservice";

    private PushManager() {
    }

    /**
     * Starts the push service: the app's receiver then gets onBind (error 0) with the device's
     * user and channel ids.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", id(context, "user_id"));
            content.put("channel_id", id(context, "channel_id"));
            content.put("request_id", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_CONTENT, content.toString());
        context.sendBroadcast(intent);
    }

    /** The id kept under the key, made of 19 digits the first time. */
    private static synchronized String id(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            Random random = new Random();
            StringBuilder digits = new StringBuilder().append(1 + random.nextInt(9));
            while (digits.length() < 19) {
                digits.append(random.nextInt(10));
            }
            id = digits.toString();
            prefs.edit().putString(key, id).commit();
        }
        return id;
    }
}
