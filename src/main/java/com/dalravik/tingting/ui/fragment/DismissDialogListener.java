/*
 * Dialog button listener tied to a DownloadFragment; its onClick is empty, so a press does only
 * what the dialog itself does.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
   final DownloadFragment fragment;

   DismissDialogListener(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
