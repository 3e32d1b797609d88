/*
 * Binds the audio entries of one subscribed album to list rows. Each row shows a title, a
 * formatted duration, a date, an unread dot, a download icon and a divider that is hidden on the
 * last row. The download icon's state depends on the download mode and on the cache. Callers
 * supply the entries and mode through setData and the read map through setReadVodMap. getView
 * reads readVodMap whenever data is present, so the map must be set before the list shows rows.
 * Clicks on the download and more icons go to separate listener objects that receive this adapter
 * and the row's entry.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.SubscribeAudioDataBase;
import com.dalravik.tingting.bean.SubscribeListShowBase;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.Map;

public class SubscribeAlbumInfoAdapter extends BaseAdapter {
    private Context context;
    OnTingTingListener listener;
    private SubscribeListShowBase listData;
    /**
     * Zero disables download on every row; any other value lets each entry's own flag and its
     * cache state decide.
     */
    private int downloadMode; //下载模式
    private boolean editable;
    /**
     * Passed with each entry's vod id to the cache lookup that marks entries already downloaded.
     */
    private int albumId;

    // key是vodid
    private Map<Integer, Integer> readVodMap;

    /**
     * The context is kept for inflating rows in getView; albumId stays fixed for the adapter's
     * life.
     */
    public SubscribeAlbumInfoAdapter(Context context, int albumId) {
        super();
        this.context = context;
        this.albumId = albumId;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    public void setData(SubscribeListShowBase data, int downloadMode) {
        this.listData = data;
        this.downloadMode = downloadMode;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no data is set, so the list stays empty instead of reading a
        // null source.
        int length = 0;
        if (listData != null && listData.getSize() > 0)
            length = listData.getSize();
        return length;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        if (listData != null && listData.getSize() > 0)
            object = listData.getItem(position);
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, or zero when there is no data.
        long itemId = 0;
        if (listData != null && listData.getSize() > 0)
            itemId = position;
        return itemId;
    }

    /**
     * Reuses convertView and the holder stored in its tag when one is given. Otherwise it inflates
     * a row, looks up its children once and stores them in a new holder set as the tag. Returns
     * null when there is no data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        AlbumInfoHolder albumInfoHolder = null;
        if (listData != null && listData.getSize() != 0) {
            if (convertView == null) {
                albumInfoHolder = new AlbumInfoHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_list_subscribe_infos, null);
                albumInfoHolder.redDot = (ImageView) view.findViewById(R.id.txt_subscribe_left_red);
                albumInfoHolder.titleText = (TextView) view.findViewById(R.id.txt_subscribe_title);
                albumInfoHolder.timeText = (TextView) view.findViewById(R.id.txt_subscribe_time);
                albumInfoHolder.dateText = (TextView) view.findViewById(R.id.txt_subscribe_date);
                albumInfoHolder.downloadButton = (ImageView) view.findViewById(R.id.img_subscribe_download);
                albumInfoHolder.moreButton = (ImageView) view.findViewById(R.id.img_subscribe_more);
                albumInfoHolder.line = view.findViewById(R.id.album_infos_line);
                view.setTag(albumInfoHolder);
            } else {
                view = convertView;
                albumInfoHolder = (AlbumInfoHolder) view.getTag();
            }
            // Every child is set again on each bind, because a recycled view still holds the
            // previous entry's text, icons and listeners.
            final SubscribeAudioDataBase media = listData.getAudios(position);
            albumInfoHolder.titleText.setText(media.getAudioName());
            albumInfoHolder.timeText.setText(TimeUtils.formatDuration(Integer.valueOf(media.getDuration()).intValue()));
            albumInfoHolder.dateText.setText(TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1, media.getMtime()));

            // An entry whose vod id has no value in readVodMap counts as unread and shows the red
            // dot; any mapped value hides it. INVISIBLE keeps the dot's space in the layout.
            if (readVodMap.get(media.getVodId()) == null) {
                albumInfoHolder.redDot.setVisibility(View.VISIBLE);
            } else {
                albumInfoHolder.redDot.setVisibility(View.INVISIBLE);
            }

            //判断下载
            if (downloadMode == 0) {
                albumInfoHolder.downloadButton.setImageResource(R.drawable.no_sub_down_single);
                albumInfoHolder.downloadButton.setEnabled(false);
            } else {
                // The checks run in order: an entry that cannot be downloaded is greyed out before
                // the cache is consulted. A cached entry shows the pressed icon, disabled. Only
                // entries that are downloadable and not cached get an enabled button.
                if (!media.getIfCanDownd()) {
                    albumInfoHolder.downloadButton.setImageResource(R.drawable.no_sub_down_single);
                    albumInfoHolder.downloadButton.setEnabled(false);
                } else if (SocialActions.isInCache(albumId, media.getVodId())) {
                    albumInfoHolder.downloadButton.setImageResource(R.drawable.sub_down_pressed);
                    albumInfoHolder.downloadButton.setEnabled(false);
                } else {
                    albumInfoHolder.downloadButton.setImageResource(R.drawable.sub_down_nomal);
                    albumInfoHolder.downloadButton.setEnabled(true);
                }
            }
            // With five entries, only position 4 hides its divider; INVISIBLE keeps that row the
            // same height as the others.
            if (listData.getSize() - 1 == position) {
                albumInfoHolder.line.setVisibility(View.INVISIBLE);
            } else {
                albumInfoHolder.line.setVisibility(View.VISIBLE);
            }

            // New listeners are made on every bind, so a click reports the entry now shown in this
            // recycled row.
            albumInfoHolder.downloadButton.setOnClickListener(new SubscribeAlbumInfoListener(SubscribeAlbumInfoAdapter.this, media));

            albumInfoHolder.moreButton.setOnClickListener(new SubscribeAlbumMoreListener(SubscribeAlbumInfoAdapter.this, position, media));
        } else {
            view = null;
        }
        return view;
    }

    /**
     * Holds the row's child views so binds skip repeated findViewById lookups.
     */
    static class AlbumInfoHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView dateText;
        public ImageView downloadButton;
        public ImageView moreButton;
        public View line;
        public ImageView redDot;
    }

    public void setReadVodMap(Map<Integer, Integer> readVodMap) {
        this.readVodMap = readVodMap;
    }
}
