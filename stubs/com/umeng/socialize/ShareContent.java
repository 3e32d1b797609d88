/* Stand-in for the Umeng social SDK's share content (com.umeng.socialize), which no registry
 * serves. */
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

/**
 * What is shared to one platform.
 */
public class ShareContent {
    /** Body text. */
    public String mText;
    /** Title. */
    public String mTitle;
    /** Link the share points to. */
    public String mTargetUrl;
    /** Attached image. */
    public UMImage mMedia;

    @Override
    public String toString() {
        return "title=" + mTitle + " text=" + mText + " url=" + mTargetUrl + " media=" + mMedia;
    }
}
