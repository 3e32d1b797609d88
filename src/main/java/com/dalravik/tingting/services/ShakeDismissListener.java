/*
 * Reacts to the reminder dialog closing by letting the service's handler show the next queued
 * batch.
 */
package com.dalravik.tingting.services;

import android.content.DialogInterface;

class ShakeDismissListener implements DialogInterface.OnDismissListener {
    final ShakeService shakeService;

    ShakeDismissListener(ShakeService shakeService) {
        this.shakeService = shakeService;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is cleared first because message 3 shows a new dialog, and message 1 queues its
        // batch instead of showing it while the flag is true.
        shakeService.dialogShowing = false;
        if (shakeService.queuedBatches.size() > 0) {
            shakeService.handler.sendEmptyMessage(3);
        }

    }
}
