/*
 * Handles taps on the download screen's list according to DownloadFragment.currentTab. On tab 100
 * a tap clears the tapped album's prefs entries and opens AlbumShowListActivity for it. On tab 102
 * it checks the connection and the download setting, then passes the tapped audio's current flag
 * to toggleDownloadFlag.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.download.DownloadService;
import com.dalravik.tingting.ui.activity.download.AlbumShowListActivity;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.PreferenceUtil;
import com.dalravik.tingting.util.ToastUtil;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
   final DownloadFragment fragment;

   DownloadItemClickListener(DownloadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.fragment.albumAdapter != null && this.fragment.currentTab == 100) {
         // Positions at or beyond albumList.size() do nothing.
         if(position < this.fragment.albumList.size()) {
            FullAlbumInfo info = (FullAlbumInfo)this.fragment.albumList.get(position);
            SharedPreferences preferences = this.fragment.activity.getSharedPreferences("downloadAlbumFlag_int", Context.MODE_PRIVATE);
            // Audios finished since the album was last opened drop its audioOrder entry, so the
            // order is synced again.
            if(preferences.getInt("" + info.getAlbumId(), 0) > 0) {
               PreferenceUtil.removeKey(this.fragment.activity, "audioOrder", info.getAlbumId());
            }

            // The album's downloadAlbumFlag_int entry is always cleared, whether or not it was
            // above 0.
            PreferenceUtil.removeKey(this.fragment.activity, "downloadAlbumFlag_int", info.getAlbumId());
            Intent intent = new Intent(this.fragment.activity, AlbumShowListActivity.class);
            intent.putExtra("AlbumId", info.getAlbumId());
            // The activity is started for a result using the fragment's requestCode, with the
            // album id under the "AlbumId" extra.
            this.fragment.startActivityForResult(intent, this.fragment.requestCode);
         }
      } else if(this.fragment.downloadAdapter != null && this.fragment.currentTab == 102) {
         // With no connection a toast is shown. With a connection, a network type other than 1
         // while AppPrefs.isAudioDownload() is false shows the flag dialog instead of starting
         // anything.
         if(!NetworkUtil.isNetworkConnected()) {
            ToastUtil.showToast(this.fragment.activity, R.string.net_check_connect);
         } else if(!AppPrefs.isAudioDownload() && NetworkUtil.getNetworkType(this.fragment.activity) != 1) {
            this.fragment.showFlagDialog();
         } else {
            this.startDownloadItem(position);
         }
      }

   }

   private void startDownloadItem(int position) {
      // Taps are ignored in edit mode, when the service list is null, or when position is past its
      // end.
      if(!this.fragment.editMode && DownloadService.downloadList != null && position < DownloadService.downloadList.size()) {
         DownloadAudioListInfo info = (DownloadAudioListInfo)DownloadService.downloadList.get(position);
         // The current flag goes to toggleDownloadFlag, which decides the new state. LOADING,
         // SUSPEND and FAIL pass through unchanged, and any other flag, including WAIT or null, is
         // sent as WAIT.
         DownloadEnumFlag flag = info.getDownload_flag();
         if(flag == DownloadEnumFlag.LOADING) {
            this.fragment.toggleDownloadFlag(DownloadEnumFlag.LOADING, info);
         } else if(flag == DownloadEnumFlag.SUSPEND) {
            this.fragment.toggleDownloadFlag(DownloadEnumFlag.SUSPEND, info);
         } else if(flag == DownloadEnumFlag.FAIL) {
            this.fragment.toggleDownloadFlag(DownloadEnumFlag.FAIL, info);
         } else {
            this.fragment.toggleDownloadFlag(DownloadEnumFlag.WAIT, info);
         }
      }

   }
}
