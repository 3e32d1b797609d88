/*
 * On its own thread, marks every entry of DownloadService.downloadList as SUSPEND, first in the
 * database and then in memory. It then sends message 24, so DownloadHandler updates the views on
 * its own thread.
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.download.DownloadService;

import java.util.Iterator;

class SuspendAllThread extends Thread {
   final DownloadFragment fragment;

   SuspendAllThread(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      Iterator iterator = DownloadService.downloadList.iterator();

      while(iterator.hasNext()) {
         DownloadAudioListInfo info = (DownloadAudioListInfo)iterator.next();
         // The enum ordinal is what gets stored, so reordering DownloadEnumFlag changes what saved
         // rows mean.
         LocalCacheDao.getInstance(this.fragment.activity).updateDownloadFlag(info.getVoi_id(), DownloadEnumFlag.SUSPEND.ordinal());
         info.setDownload_flag(DownloadEnumFlag.SUSPEND);
      }

      this.fragment.downloadHandler.sendEmptyMessage(24);
   }
}
