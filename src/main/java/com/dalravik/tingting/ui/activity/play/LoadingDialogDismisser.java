/*
 * Hides the loading dialog that LoadingDialogShower created. The dialog object is kept so a later
 * show can reuse it, and nothing is done while the activity is finishing.
 */
package com.dalravik.tingting.ui.activity.play;

class LoadingDialogDismisser implements Runnable
{

    final FmPlayerActivity activity;

    LoadingDialogDismisser(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing())
        {
            activity.loadingDialog.dismiss();
            return;
        } else
        {
            return;
        }
    }
}
