/*
 * Dialog button handler that closes the play-flag dialog and then opens the settings screen,
 * SetActivity, from the player activity.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.ui.activity.my.SetActivity;

class SettingsDialogClickListener implements android.content.DialogInterface.OnClickListener
{

    final FmPlayerActivity activity;

    SettingsDialogClickListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        activity.dismissPlayFlagDialog();
        Intent intent = new Intent(activity, SetActivity.class);
        activity.startActivity(intent);
    }
}
