/*
 * Runs the download screen's UI updates for DownloadFragment, dispatching on message.what and
 * reading and writing the fragment's fields directly. Background threads and dialog listeners send
 * it codes, for example 23 from WaitAllThread, 24 from SuspendAllThread and 25 from
 * DeleteAlbumListener, so list, adapter and view changes happen on this handler's thread.
 * currentTab decides which list is bound: 100 binds albumList to the album adapter, and 102 binds
 * DownloadService.downloadList to the downloading adapter. Case 19 handles one finished download,
 * updating its album entry, removing the audio from the service and sending the service the "next"
 * command.
 */
package com.dalravik.tingting.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.ui.adapter.DownloadAlbumAdapter;
import com.dalravik.tingting.ui.adapter.DownloadIngAudioAdapter;
import com.dalravik.tingting.util.PreferenceUtil;

import java.util.Iterator;

class DownloadHandler extends Handler {
   final DownloadFragment fragment;
   private LoadingDialog dialog;

   DownloadHandler(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      // Message 16 refreshes the storage figures, then starts a DownloadServiceInitThread that
      // holds this handler.
      case 16:
         this.fragment.updateStorageInfo();
         DownloadServiceInitThread initThread = new DownloadServiceInitThread(this);
         initThread.start();
         break;
      case 17:
         // On tab 100 the albums are sorted before binding, and the empty hint shows only when
         // albumList has no entries.
         if(this.fragment.currentTab == 100) {
            if(this.fragment.albumAdapter == null) {
               this.fragment.albumAdapter = new DownloadAlbumAdapter(this.fragment.activity);
            }

            this.fragment.sortAlbumList(this.fragment.albumList);
            this.fragment.albumAdapter.setData(this.fragment.albumList);
            this.fragment.albumAdapter.setOnTingTingListener(this.fragment);
            this.fragment.albumAdapter.setEditMode(this.fragment.editMode);
            this.fragment.mListView.setAdapter(this.fragment.albumAdapter);
            this.fragment.mDownload_suspend_linearlayout.setVisibility(View.GONE);
            if(this.fragment.albumList.size() > 0) {
               this.fragment.mNoDownloadData.setVisibility(View.GONE);
            } else {
               this.fragment.mNoDownloadData.setVisibility(View.VISIBLE);
            }
         } else if(this.fragment.currentTab == 102) {
            if(this.fragment.downloadAdapter == null) {
               this.fragment.downloadAdapter = new DownloadIngAudioAdapter(this.fragment.activity);
            }

            this.fragment.downloadAdapter.setListener(this.fragment);
            this.fragment.downloadAdapter.setAudioList(DownloadService.downloadList);
            this.fragment.downloadAdapter.setEditMode(this.fragment.editMode);
            this.fragment.mListView.setAdapter(this.fragment.downloadAdapter);
            this.fragment.mDownload_suspend_linearlayout.setVisibility(View.VISIBLE);
            this.fragment.updateSuspendView();
            if(this.fragment.downloadService != null && DownloadService.isCurrentLoading()) {
               this.fragment.showSuspendAllButton();
            }
         }

         // Both tab buttons are enabled again once a list has been bound.
         this.fragment.mdownload_album.setEnabled(true);
         this.fragment.mdownloading.setEnabled(true);
         break;
      case 18:
         // Message 18 refreshes the adapter only when both the adapter and the service list exist;
         // arg1 == 1 then shows the suspend-all button.
         if(this.fragment.downloadAdapter != null && DownloadService.downloadList != null) {
            this.fragment.downloadAdapter.setAudioList(DownloadService.downloadList);
            this.fragment.downloadAdapter.notifyDataSetChanged();
         }

         this.fragment.suspendIfRunning();
         if(message.arg1 == 1) {
            this.fragment.showSuspendAllButton();
         }

         this.fragment.refreshAfterClear();
         this.fragment.updateDownloadCount();
         this.fragment.updateStorageInfo();
         if(this.fragment.currentTab == 102) {
            this.fragment.updateSuspendView();
         }
         break;
      // Message 19: arg1 is the album id, arg2 the audio passed to removeAudio, and obj the title
      // shown in the toast.
      case 19:
         if(this.fragment.currentTab == 100) {
            int albumId = message.arg1;
            if(this.fragment.albumList != null && this.fragment.albumAdapter != null) {
               boolean found = false;
               Iterator iterator = this.fragment.albumList.iterator();

               while(iterator.hasNext()) {
                  FullAlbumInfo info = (FullAlbumInfo)iterator.next();
                  if(info.getAlbumId() == albumId) {
                     info.isDownloaded = 1;
                     info.download_num = LocalCacheDao.getInstance(this.fragment.activity).countFinishedDownloads(albumId);
                     found = true;
                     break;
                  }
               }

               // An album already in the list gets isDownloaded = 1 and its finished count from
               // the database. An album not yet listed makes the whole list reload from the
               // database, be sorted and be rebound.
               if(found) {
                  this.fragment.albumAdapter.notifyDataSetChanged();
               } else {
                  this.fragment.albumList = LocalCacheDao.getInstance(this.fragment.activity).getDownloadAlbums(this.fragment.activity);
                  this.fragment.sortAlbumList(this.fragment.albumList);
                  this.fragment.albumAdapter.setData(this.fragment.albumList);
                  this.fragment.albumAdapter.setEditMode(this.fragment.editMode);
                  this.fragment.mListView.setAdapter(this.fragment.albumAdapter);
               }
            }
         }

         if(this.fragment.downloadService != null) {
            this.fragment.downloadService.removeAudio(message.arg2);
         }

         if(this.fragment.currentTab == 102 && this.fragment.downloadAdapter != null && DownloadService.downloadList != null) {
            this.fragment.downloadAdapter.setAudioList(DownloadService.downloadList);
            this.fragment.downloadAdapter.notifyDataSetChanged();
         }

         Toast.makeText(this.fragment.activity, (String)message.obj + "   " + this.fragment.activity.getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
         if(this.fragment.downloadService != null) {
            this.fragment.downloadService.setCommand("next");
         }

         this.fragment.updateStorageInfo();
         this.fragment.updateEmptyView();
         // updateTabState runs only when the downloading tab is open and its list exists but is
         // empty; every other case updates the download count.
         if(DownloadService.downloadList == null || DownloadService.downloadList.size() != 0 || this.fragment.currentTab != 102) {
            this.fragment.updateDownloadCount();
         } else {
            this.fragment.updateTabState();
         }
         break;
      case 22:
         // Message 22 forwards arg1 and arg2 to updateItemProgress.
         this.fragment.updateItemProgress(message.arg1, message.arg2);
         break;
      // Message 23 arrives from WaitAllThread after every queued audio was set to WAIT. The
      // service then gets "tt_all_start" and the suspend-all button shows; downloadAdapter must
      // already exist.
      case 23:
         this.fragment.dismissDialog();
         if(this.fragment.downloadService != null) {
            this.fragment.downloadService.setCommand("tt_all_start");
         }

         this.fragment.downloadAdapter.notifyDataSetChanged();
         this.fragment.showSuspendAllButton();
         break;
      // Message 24 arrives from SuspendAllThread once every queued audio is SUSPEND. No service
      // command is sent; only the dialog closes and the start-all button shows.
      case 24:
         this.fragment.dismissDialog();
         this.fragment.showStartAllButton();
         this.fragment.downloadAdapter.notifyDataSetChanged();
         break;
      case 25:
         // arg1 is the id of the album the dialog was built for, looked up here because a finished
         // download may have reloaded albumList meanwhile. Prefs entries, database rows and the
         // list entry are all removed for that album.
         int albumId = message.arg1;
         FullAlbumInfo info = null;
         for(FullAlbumInfo item : this.fragment.albumList) {
            if(item.getAlbumId() == albumId) {
               info = item;
               break;
            }
         }
         PreferenceUtil.removeKey(this.fragment.activity, "downloadAlbumFlag_int", albumId);
         PreferenceUtil.removeKey(this.fragment.activity, "audioOrder", albumId);
         LocalCacheDao.getInstance(this.fragment.activity).deleteAlbumDownloads(albumId);
         LocalCacheDao.getInstance(this.fragment.activity).deleteEmptyAlbumDownload(albumId);
         this.fragment.albumList.remove(info);
         this.fragment.albumAdapter.notifyDataSetChanged();
         // Edit mode is switched off when the last album is deleted while editing.
         if(this.fragment.albumList.size() <= 0 && this.fragment.editMode) {
            this.fragment.toggleEditMode();
         }

         this.fragment.updateStorageInfo();
         // The last album gone shows the empty hint (listenerMethod checked before the delete).
         this.fragment.updateEmptyView();
         break;
      // pendingOperation 1 runs deleteAll and 2 runs suspendAll; it is reset to -1 afterwards, so
      // a repeated 2049 does nothing.
      case 2049:
         if(this.fragment.pendingOperation == 1) {
            this.fragment.deleteAll();
         } else if(this.fragment.pendingOperation == 2) {
            this.fragment.suspendAll();
         }

         this.fragment.pendingOperation = -1;
         break;
      default:
         break;
      }

   }
}
