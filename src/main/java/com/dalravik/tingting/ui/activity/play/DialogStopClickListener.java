/*
 * Dialog button handler that only closes the activity's play-flag dialog, unlike
 * SettingsDialogClickListener, which also opens the settings screen.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.DialogInterface;

class DialogStopClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final FmPlayerActivity activity;

    DialogStopClickListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        activity.dismissPlayFlagDialog();
    }
}
