/*
 * Loads download data off the UI thread, choosing what to read from the fragment's current tab,
 * then sends message 17 to the fragment's handler whether or not loading succeeded.
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.DownloadService;

class DownloadServiceInitThread extends Thread {

  DownloadServiceInitThread(DownloadHandler downloadHandler) {
    host = downloadHandler;
  }

  @Override
  public void run() {
    try {
      if (host.fragment.currentTab == 100) {
        host.fragment.albumList = LocalCacheDao.getInstance(host.fragment.activity).getDownloadAlbums(host.fragment.activity);
      } else if (host.fragment.currentTab == 102 && DownloadService.downloadList == null) {
        // The list is a static on DownloadService and is read from the cache only while it is
        // still null, so later runs keep the existing list.
        DownloadService.downloadList = LocalCacheDao.getInstance(host.fragment.activity).getWaitingDownloads();
      }
    } catch (Exception exception) {
      // On a failed read both views are re-enabled, and the handler message below is still sent.
      host.fragment.mdownload_album.setEnabled(true);
      host.fragment.mdownloading.setEnabled(true);
    }

    host.fragment.downloadHandler.sendEmptyMessage(17);

  }

  final DownloadHandler host;

}
