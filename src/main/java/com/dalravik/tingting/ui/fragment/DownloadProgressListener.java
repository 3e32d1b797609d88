package com.dalravik.tingting.ui.fragment;

import android.os.Message;

class DownloadProgressListener
  implements RadioEventListener {

    DownloadProgressListener(DownloadServiceConnection downloadserviceconnection) {
        connection = downloadserviceconnection;

    }

    @Override
    public void onItemUpdated(String s, int i, int j) {
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 18;
        message.arg1 = i;
        connection.fragment.downloadHandler.sendMessage(message);
    }

    @Override
    public void onItemUpdated(String s, String s1, int i, int j) {
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 19;
        message.arg1 = i;
        message.arg2 = j;
        message.obj = s1;
        connection.fragment.downloadHandler.sendMessage(message);
    }

    @Override
    public void onItemUpdated(int i, int j) {
        Message message = connection.fragment.downloadHandler.obtainMessage();
        message.what = 22;
        message.arg1 = i;
        message.arg2 = j;
        connection.fragment.downloadHandler.sendMessage(message);

    }

    final DownloadServiceConnection connection;
}
