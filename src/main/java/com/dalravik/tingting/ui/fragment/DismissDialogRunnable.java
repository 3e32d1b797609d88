/*
 * Closes the fragment's loading dialog when run, and does nothing if the dialog is null or not
 * currently showing.
 */
package com.dalravik.tingting.ui.fragment;

class DismissDialogRunnable implements Runnable {

    final BaseAudioFragment fragment;
    DismissDialogRunnable(BaseAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
    }
}
