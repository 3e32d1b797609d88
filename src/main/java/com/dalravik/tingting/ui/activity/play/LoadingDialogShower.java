/*
 * Shows the activity's shared loading dialog, creating it on first use and reusing it afterwards.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.LoadingDialog;

class LoadingDialogShower implements Runnable
{

    final FmPlayerActivity activity;

    LoadingDialogShower(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        if (activity.loadingDialog == null && !activity.isFinishing())
        {
            // The first call only creates the dialog and returns; the isShowing check below
            // applies only to a dialog that already exists.
            activity.loadingDialog = LoadingDialog.create(activity, null, activity.getResources().getString(R.string.loading_message), false, true);
            return;
        }
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing())
        {
            activity.loadingDialog.show();
        }
    }
}
