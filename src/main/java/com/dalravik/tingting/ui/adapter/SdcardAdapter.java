/*
 * Lists storage paths one per row. Each row shows whether the path is phone storage or SD, its
 * free and total size, and a marker on the row matching a stored preference value. bindView reads
 * every label from resources on each call and gets the sizes from FileUtil.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.util.FileUtil;

import java.util.List;

public class SdcardAdapter extends CommonAdapter<String> {
    public SdcardAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_download_path, datas);
    }

    @Override
    public void bindView(CommonViewHolder holder, String item) {
        String phoneCache = context.getResources().getString(R.string.btn_phone_cacha);
        String sd = context.getResources().getString(R.string.btn_sd);
        String surplus = context.getResources().getString(R.string.label_surplus);
        String sum = context.getResources().getString(R.string.label_sum);
        // A path under the primary external storage directory gets the phone label. For example,
        // "/storage/emulated/0" is labelled as phone storage, and every other path is labelled as
        // SD.
        String sdName = item.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()) ? phoneCache : sd;
        holder.setText(R.id.sdcard_name, sdName);
        // The size line reads label_surplus, the available size, a slash, label_sum, then the
        // total size, each size as FileUtil returns it.
        holder.setText(R.id.sdcard_size, surplus + FileUtil.getAvailableSize(item) + "/" + sum + FileUtil.getTotalSize(item));
        // The preference is read again for every row, so a changed value shows after the next
        // rebind. Only an exact string match shows sdcard_imageView, so a path that differs by a
        // trailing slash does not.
        String curPath = DownloadUtil.readPreference("downlaodPaht");
        if (curPath.equals(item)) {
            holder.setVisibility(R.id.sdcard_imageView, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.sdcard_imageView, View.GONE);
        }
    }
}
