/*
 * Binds downloaded audio entries of an album into list rows that show the name, the formatted file
 * size and the duration, with a delete icon shown only while editing. A tap on the delete icon and
 * a tap on the row are each handed to their own listener object, built with this adapter, the row
 * position and the item. Those listener classes sit in this package and can report back through
 * notifyListener, which forwards to the listener given in setListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.TimeUtils;

public class AlbumShowAdapter extends CommonAdapter<DownloadAudioListInfo> {
    
    /**
     * Receives the callbacks relayed by notifyListener; it may stay null, and those callbacks are
     * then dropped.
     */
    private OnTingTingListener listener;
    
    /** 编辑状态是否可编辑 */
    private boolean editable = false;
    
    
    public AlbumShowAdapter(Context context) {
        super(context, R.layout.album_show_adapter);
    }

    
    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }
    
    /**
     * Only rows bound after the change pick up the new state, because nothing here calls
     * notifyDataSetChanged; visible rows keep their old delete-icon visibility until they are
     * rebound.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    
    @Override
    public void bindView(CommonViewHolder helper, final DownloadAudioListInfo currentData) {
        final LinearLayout layout = helper.getView(R.id.album_List_LineraLayout);
        
        final ImageView imageView = helper.getView(R.id.album_show_delete);
        // The position is captured once, so both click listeners created below act on the row as
        // it was bound.
        final int currentPosition = helper.getPosition();
        
        helper.setText(R.id.album_show_name, currentData.getAudio_name());
        helper.setText(R.id.album_file_size, getString(R.string.file_size) + FileUtil.formatFileSize(currentData.getContent_length()));

        // The duration is stored as a string and parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException.
        helper.setText(R.id.album_time, TimeUtils.formatDuration(Integer.valueOf(currentData.getDuration())));
        // The album_show_b view is shown only on the last row: with 5 items, only position 4 gets
        // VISIBLE.
        int visible = (getCount() - 1 == currentPosition) ? View.VISIBLE : View.GONE;
        helper.setVisibility(R.id.album_show_b, visible);
        int visibility = editable ? View.VISIBLE : View.GONE;
        imageView.setVisibility(visibility);
        
        imageView.setOnClickListener(new AlbumShowDeleteListener(AlbumShowAdapter.this,currentPosition, currentData));
        
        layout.setOnClickListener(new AlbumShowPlayListener(AlbumShowAdapter.this,currentPosition, currentData));
        
    }
    
    /**
     * Package-private so the click listener classes in this package can report a play or delete
     * back; it does nothing when no listener is set.
     */
    void notifyListener(int position, String audio_url, int vod_id) {
        if (listener != null) {
            listener.listenerMethod(position, audio_url, vod_id);
        }
    }
}
