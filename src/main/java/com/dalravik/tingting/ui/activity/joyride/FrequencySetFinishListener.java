/*
 * Finishes the frequency screen when the no-connection dialog's button is pressed, since that
 * dialog cannot be closed by an outside touch.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.content.DialogInterface;

class FrequencySetFinishListener implements DialogInterface.OnClickListener {
    final FrequencySetActivity activity;

    FrequencySetFinishListener(final FrequencySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
