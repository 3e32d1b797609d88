/*
 * Shows favorited audio items with title, subtitle, formatted play count and duration, plus a
 * button whose icon reflects a per-item state map keyed by vod id. The constructor and updateData
 * keep the caller's list and map references; updateData then calls notifyDataSetChanged so the
 * rows rebind. Each button gets a click handler built with this adapter and the row position.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyFavoriteVodAdapter extends CommonAdapter<FavoriteAudioItem> {

    protected FavoriteClickListener favoriteListener = null;

    /**
     * Maps a vod id to whether the item is marked, and a missing key reads as unmarked. The
     * constructor replaces this empty map with its argument.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> favoriteStates = new HashMap<Integer, Boolean>();

    public MyFavoriteVodAdapter(Context context, ArrayList<FavoriteAudioItem> data, Map<Integer, Boolean> favoriteStates) {
        super(context, R.layout.item_myfavoritevod, data);
        this.favoriteStates = favoriteStates;
    }

    public void updateData(ArrayList<FavoriteAudioItem> data, Map<Integer, Boolean> favoriteStates) {
        this.data = data;
        this.favoriteStates = favoriteStates;
        this.notifyDataSetChanged();
    }

    public void setFavoriteListener(FavoriteClickListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    @Override
    public void bindView(CommonViewHolder holder, FavoriteAudioItem t) {

        ImageView imageView = holder.getView(R.id.my_favorite_item_fav_btn);
        FavoriteAudioItem favoriteAduio = t;

        // The null check avoids unboxing a missing entry, so absent and false both give the add
        // icon.
        if (favoriteStates.get(favoriteAduio.getVod_id()) != null && favoriteStates.get(favoriteAduio.getVod_id())) {
            imageView.setBackgroundResource(R.drawable.add_vod_to_radio_even);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_common_add_img);
        }

        int position = holder.getPosition();
        imageView.setOnClickListener(new FavoriteVodPositionClick(this, position));

        holder.setText(R.id.my_favorite_item_title, favoriteAduio.getAudio_name());
        holder.setText(R.id.my_favorite_item_forword, favoriteAduio.getTitle());
        holder.setText(R.id.my_favorite_item_play_count, CountFormatter.format(favoriteAduio.getPlay_times()));
        holder.setText(R.id.my_favorite_item_play_time, TimeUtils.formatTime(favoriteAduio.getDuration()));
    }

    public interface FavoriteClickListener {
        void onFavoriteClick(int position);
    }
}
