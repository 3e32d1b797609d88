/*
 * Forwards item-update callbacks from the download service to the download fragment's handler as
 * Android messages, so the fragment handles them on that handler's thread. Each overload sends its
 * own message code with the index in arg1, and the string key is never forwarded.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Message;

class DownloadProgressListener
  implements RadioEventListener {

    DownloadProgressListener(DownloadServiceConnection connection) {
        this.connection = connection;

    }

    @Override
    public void onItemUpdated(String key, int index, int value) {
        // Only the index travels in this message; value is dropped, unlike in the other two
        // overloads.
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 18;
        message.arg1 = index;
        connection.fragment.downloadHandler.sendMessage(message);
    }

    @Override
    public void onItemUpdated(String key, String text, int index, int value) {
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 19;
        message.arg1 = index;
        message.arg2 = value;
        message.obj = text;
        connection.fragment.downloadHandler.sendMessage(message);
    }

    @Override
    public void onItemUpdated(int index, int value) {
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 22;
        message.arg1 = index;
        message.arg2 = value;
        connection.fragment.downloadHandler.sendMessage(message);

    }

    final DownloadServiceConnection connection;
}
