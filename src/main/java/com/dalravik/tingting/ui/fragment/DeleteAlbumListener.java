package com.dalravik.tingting.ui.fragment;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Sends message 25 with the album's list position. DownloadHandler indexes albumList with it, so
 * the list order must not change before the message is handled.
 */
class DeleteAlbumListener implements DialogInterface.OnClickListener {
   final DownloadFragment fragment;
   final int position;

   DeleteAlbumListener(DownloadFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Message message = this.fragment.downloadHandler.obtainMessage();
      message.what = 25;
      message.arg1 = this.position;
      this.fragment.downloadHandler.sendMessage(message);
   }
}
