/*
 * A dialog button handler that does nothing, so choosing it leaves the stored download path
 * unchanged.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class DownLoadPathCancelListener implements DialogInterface.OnClickListener {
    final DownLoadPathActivity activity;

    DownLoadPathCancelListener(DownLoadPathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
