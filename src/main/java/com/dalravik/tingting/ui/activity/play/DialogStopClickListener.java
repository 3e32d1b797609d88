package com.dalravik.tingting.ui.activity.play;

import android.content.DialogInterface;

class DialogStopClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final FmPlayerActivity activity;

    DialogStopClickListener(FmPlayerActivity fmplayeractivity)
    {
        activity = fmplayeractivity;
    }

    /**
     * Only dismisses the play flag dialog, whichever button was pressed.
     */
    public void onClick(DialogInterface dialoginterface, int which)
    {
        activity.dismissPlayFlagDialog();
    }
}
