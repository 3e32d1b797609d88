/*
 * Binds the download fragment to the download service: on connect it stores the service on the
 * fragment and registers a progress listener that routes updates back to the fragment's handler.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalravik.tingting.download.DownloadService;

class DownloadServiceConnection
  implements ServiceConnection {

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the binder came from DownloadService.
        fragment.downloadService = ((DownloadService.DownloadBinder)service).getService();
        fragment.downloadService.setUiListener(new DownloadProgressListener(this));
    }

    final DownloadFragment fragment;

    DownloadServiceConnection(DownloadFragment fragment) {
        this.fragment = fragment;

    }
}
