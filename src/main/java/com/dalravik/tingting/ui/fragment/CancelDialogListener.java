/*
 * Dialog button listener for a DownloadFragment; its onClick performs no action of its own.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
   final DownloadFragment fragment;

   CancelDialogListener(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
