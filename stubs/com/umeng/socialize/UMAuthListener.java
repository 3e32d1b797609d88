/* Stand-in for the Umeng social SDK's sign-in callback (com.umeng.socialize), which no registry
 * serves. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Told how a third-party sign-in ended.
 */
public interface UMAuthListener {

    /** Sign-in succeeded; data holds the platform's answer (uid, access_token, ...). */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    /** Sign-in failed. */
    void onError(SHARE_MEDIA platform, int action, Throwable t);

    /** The user gave up the sign-in. */
    void onCancel(SHARE_MEDIA platform, int action);
}
