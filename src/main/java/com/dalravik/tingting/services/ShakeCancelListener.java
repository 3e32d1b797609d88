/*
 * Click listener for the reminder dialog's cancel button; whatever button index arrives, it only
 * dismisses the dialog.
 */
package com.dalravik.tingting.services;

import android.content.DialogInterface;

class ShakeCancelListener implements DialogInterface.OnClickListener {
    final ShakeService shakeService;

    ShakeCancelListener(ShakeService shakeService) {
        this.shakeService = shakeService;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
