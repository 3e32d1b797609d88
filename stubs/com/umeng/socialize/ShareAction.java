/* Stand-in for the Umeng social SDK's share panel (com.umeng.socialize), which no registry
 * serves: no platform app is reached; picking a platform in a plain list dialog reports the share
 * to that platform as done. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Builds a share to several platforms and opens the panel to pick one of them.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener[] listenerList = new UMShareListener[0];
    private ShareContent[] contentList = new ShareContent[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Platforms offered in the panel, in order. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    /** One listener per platform, in the order of the display list. */
    public ShareAction setListenerList(UMShareListener... listeners) {
        this.listenerList = listeners;
        return this;
    }

    /** One content per platform, in the order of the display list. */
    public ShareAction setContentList(ShareContent... contents) {
        this.contentList = contents;
        return this;
    }

    /** Listener for platforms that have none in the listener list. */
    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /** Shows the platforms; the one picked is shared to. Closing the panel shares nothing. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(which);
                    }
                })
                .show();
    }

    /** Shares the content at the given index to the platform at that index and reports success. */
    private void share(int index) {
        SHARE_MEDIA platform = displayList[index];
        ShareContent content = index < contentList.length ? contentList[index] : null;
        Log.d(TAG, "share to " + platform + ": " + content);
        UMShareListener listener = index < listenerList.length && listenerList[index] != null
                ? listenerList[index] : callback;
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
