/*
 * Calls MyFmActivity.dismissDlg when run, so closing the dialog can be posted as a task.
 */
package com.dalravik.tingting.ui.activity.my;

class FmDismissDialogRunnable implements Runnable {
    final MyFmActivity fmActivity;
    
    FmDismissDialogRunnable(MyFmActivity activity) {
        this.fmActivity = activity;
    }

    @Override
    public void run() {
        this.fmActivity.dismissDlg();
    }
}
