/*
 * On its own thread, marks every entry of DownloadService.downloadList as WAIT, by ordinal in the
 * database and on each in-memory item. It then sends message 23, for which DownloadHandler also
 * sends the service "tt_all_start".
 */
package com.dalravik.tingting.ui.fragment;

import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.download.DownloadService;

import java.util.Iterator;

class WaitAllThread extends Thread {
   final DownloadFragment fragment;

   WaitAllThread(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      Iterator iterator = DownloadService.downloadList.iterator();

      while(iterator.hasNext()) {
         DownloadAudioListInfo info = (DownloadAudioListInfo)iterator.next();
         LocalCacheDao.getInstance(this.fragment.activity).updateDownloadFlag(info.getVoi_id(), DownloadEnumFlag.WAIT.ordinal());
         info.setDownload_flag(DownloadEnumFlag.WAIT);
      }

      this.fragment.downloadHandler.sendEmptyMessage(23);
   }
}
