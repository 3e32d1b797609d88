/* Stand-in for the Umeng social SDK's share image (com.umeng.socialize.media), which no registry
 * serves: it only holds where the image comes from. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image attached to a share, given by URL or by drawable resource.
 */
public class UMImage {

    /** Image URL, or null when a resource is used. */
    private final String imageUrl;
    /** Drawable resource id, or 0 when a URL is used. */
    private final int imageRes;

    /** An image loaded from a URL. */
    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageRes = 0;
    }

    /** An image taken from a drawable resource. */
    public UMImage(Context context, int imageRes) {
        this.imageUrl = null;
        this.imageRes = imageRes;
    }

    @Override
    public String toString() {
        return imageUrl != null ? imageUrl : "res:" + imageRes;
    }
}
