package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;

/**
 * 下载按钮监听
 */
class AppStoreDownloadListener implements View.OnClickListener {

    final AppStoreLVAdapter adapter;
    final AppStoreAppInfo info;

    AppStoreDownloadListener(AppStoreLVAdapter adapter, AppStoreAppInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the tap is ignored. Otherwise the captured info goes unchanged to
        // onDownload.
        if (adapter.listener != null) {
            adapter.listener.onDownload(info);
        }
    }
}
