/*
 * Dialog button listener that builds an Intent for SetActivity from the fragment's activity and
 * starts it through the DownloadFragment when its button is pressed.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dalravik.tingting.ui.activity.my.SetActivity;

class OpenSettingsListener implements DialogInterface.OnClickListener {
   final DownloadFragment fragment;

   OpenSettingsListener(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Intent intent = new Intent(this.fragment.activity, SetActivity.class);
      this.fragment.startActivity(intent);
   }
}
