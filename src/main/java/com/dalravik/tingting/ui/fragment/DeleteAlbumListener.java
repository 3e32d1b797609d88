package com.dalravik.tingting.ui.fragment;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Sends message 25 with the album's id. DownloadHandler looks the album up in albumList by it, so
 * a reload of the list while the dialog is open does not change which album is deleted.
 */
class DeleteAlbumListener implements DialogInterface.OnClickListener {
   final DownloadFragment fragment;
   final int albumId;

   DeleteAlbumListener(DownloadFragment fragment, int albumId) {
      this.fragment = fragment;
      this.albumId = albumId;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Message message = this.fragment.downloadHandler.obtainMessage();
      message.what = 25;
      message.arg1 = this.albumId;
      this.fragment.downloadHandler.sendMessage(message);
   }
}
