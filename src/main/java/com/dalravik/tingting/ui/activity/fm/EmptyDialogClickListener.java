/*
 * Supplies a dialog button listener whose onClick does nothing with the dialog or the pressed
 * button, so any effect of the press comes from the dialog itself.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.DialogInterface;

/**
 * No-op dialog button listener for {@link ChooseAreaActivity}.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final ChooseAreaActivity activity;

    EmptyDialogClickListener(ChooseAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
