/*
 * Lazily created singleton that owns one UpdateHandler and starts each update check on a new
 * thread with that handler. It also registers and unregisters a DownloadReceiver on the
 * application context for download-complete and shutdown broadcasts.
 */
package com.dalravik.tingting.update;

import android.content.IntentFilter;

import com.dalravik.tingting.core.TTApplication;

/**
 * 版本更新 <p/> 软件版本更新包括<br> 1.正常更新<br> 2.强制更新
 */
public class UpdateManager {

    private UpdateHandler handler;

    public void registerDownloadReceiver() {
        receiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        intentFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
        TTApplication.getInstance().registerReceiver(receiver, intentFilter);
    }

    public void unregisterDownloadReceiver() {
        // Call this only after registerDownloadReceiver, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        TTApplication.getInstance().unregisterReceiver(receiver);
    }

    private UpdateManager() {
        handler = new UpdateHandler();
    }

    /**
     * 检查升级
     */
    public void checkUpdate(boolean showFeedback) {
        new Thread(new UpdateChecker(showFeedback, handler)).start();
    }

    /**
     * 获取升级管理器实例
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    private static UpdateManager instance;

    private DownloadReceiver receiver;

}
