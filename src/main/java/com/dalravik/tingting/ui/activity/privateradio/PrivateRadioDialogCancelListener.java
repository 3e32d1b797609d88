/*
 * Dialog button listener whose onClick is empty, so clicking the button it is attached to runs no
 * code of its own.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.DialogInterface;

// 对话框按钮点击，不做处理
class PrivateRadioDialogCancelListener implements DialogInterface.OnClickListener {
    final PrivateRadioDetailActivity activity;

    PrivateRadioDialogCancelListener(PrivateRadioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
