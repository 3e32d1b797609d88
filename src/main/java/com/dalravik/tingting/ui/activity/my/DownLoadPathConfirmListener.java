/*
 * Confirms a storage choice by writing the chosen path under the "downlaodPaht" preference, then
 * redraws sdcardAdapter so the list shows the new selection.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

import com.dalravik.tingting.download.DownloadUtil;

class DownLoadPathConfirmListener implements DialogInterface.OnClickListener {
    final DownLoadPathActivity activity;
    final String path;

    DownLoadPathConfirmListener(DownLoadPathActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // DownLoadPathItemClickListener reads this same key to compare against a tapped row.
        DownloadUtil.writePreference("downlaodPaht", this.path);
        this.activity.sdcardAdapter.notifyDataSetChanged();
    }
}
