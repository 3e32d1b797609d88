package com.dalravik.tingting.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalravik.tingting.download.DownloadService;

class DownloadServiceConnection
  implements ServiceConnection {

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        fragment.downloadService = ((DownloadService.DownloadBinder)ibinder).getService();
        fragment.downloadService.setUiListener(new DownloadProgressListener(this));
    }

    final DownloadFragment fragment;

    DownloadServiceConnection(DownloadFragment downloadfragment) {
        fragment = downloadfragment;

    }
}
