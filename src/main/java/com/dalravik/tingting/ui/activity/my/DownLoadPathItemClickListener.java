/*
 * Opens the change dialog for a tapped storage path unless that path is already the stored one.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.download.DownloadUtil;

class DownLoadPathItemClickListener implements AdapterView.OnItemClickListener {
    final DownLoadPathActivity activity;

    DownLoadPathItemClickListener(DownLoadPathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the album and fans lists, position is used directly as the index into
        // sdcardPaths, with no offset.
        String path = (String)this.activity.sdcardPaths.get(position);
        String currentPath = DownloadUtil.readPreference("downlaodPaht");
        // Tapping the current path does nothing; any other path goes to showChangeSdDialog.
        if(!currentPath.equals(path)) {
            this.activity.showChangeSdDialog(path);
        }
    }
}
