/* Stand-in for the Umeng social SDK's entry point (com.umeng.socialize), which no registry serves:
 * no platform app or server is reached; a sign-in completes at once with an id and token made on
 * this device from the platform's name. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Third-party sign-in and the activity-result hook of the share flow.
 */
public class UMShareAPI {

    /** Action code passed to the auth listener for a sign-in. */
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    /** The one instance for the app. */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Signs in with the platform and calls the listener back with uid, access_token, screen_name
     * and profile_image_url; the id and token are stable per platform, the name and picture empty.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String name = platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<String, String>();
        data.put("uid", "local_" + name);
        data.put("access_token",
                UUID.nameUUIDFromBytes(("local_token_" + name).getBytes(Charset.forName("UTF-8"))).toString());
        data.put("screen_name", "");
        data.put("profile_image_url", "");
        if (listener != null) {
            listener.onComplete(platform, ACTION_AUTHORIZE, data);
        }
    }

    /** Nothing to pass on: the stand-in never starts a platform's activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
