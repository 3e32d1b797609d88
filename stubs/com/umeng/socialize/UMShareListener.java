/* Stand-in for the Umeng social SDK's share callback (com.umeng.socialize), which no registry
 * serves. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told how a share to one platform ended.
 */
public interface UMShareListener {

    /** The share to the platform went through. */
    void onResult(SHARE_MEDIA platform);

    /** The share to the platform failed. */
    void onError(SHARE_MEDIA platform, Throwable t);

    /** The user gave up the share. */
    void onCancel(SHARE_MEDIA platform);
}
