package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;

/**
 * 取消按钮监听
 */
class AppStoreCancelListener implements View.OnClickListener {

    final AppStoreLVAdapter adapter;
    final AppStoreAppInfo info;

    AppStoreCancelListener(AppStoreLVAdapter adapter, AppStoreAppInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the tap is ignored. Otherwise the captured info goes unchanged to
        // onInstall.
        if (adapter.listener != null) {
            adapter.listener.onInstall(info);
        }
    }
}
