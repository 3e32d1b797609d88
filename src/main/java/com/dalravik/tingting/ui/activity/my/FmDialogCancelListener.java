/*
 * Dialog button handler with an empty body, so pressing it leaves every MyFmActivity field as it
 * was.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

class FmDialogCancelListener implements DialogInterface.OnClickListener {
    final MyFmActivity fmActivity;
    
    FmDialogCancelListener(MyFmActivity activity) {
        this.fmActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
