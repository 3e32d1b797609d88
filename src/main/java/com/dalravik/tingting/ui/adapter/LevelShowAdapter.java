package com.dalravik.tingting.ui.adapter;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.RadioTypeResponse;

import java.util.List;
import java.util.Map;

/**
 * Tag list paired with a favorite-state map keyed by Integer. This class only stores the map;
 * bindView shows just the name.
 */
public class LevelShowAdapter extends DiscoverBaseAdapter<RadioTypeResponse.GuangboItemTags> {

    public LevelShowAdapter(Context context, List<RadioTypeResponse.GuangboItemTags> items, Map<Integer, Boolean> favorites) {
        super(context, R.layout.level_item, items);
        favoriteStates = favorites;
    }

    public List<RadioTypeResponse.GuangboItemTags> getTags() {
        // Returns the adapter's own list, so changes to it show on the next redraw.
        return data;
    }

    /**
     * Replaces the tags and the favorite states together, then redraws.
     */
    public void setTags (List<RadioTypeResponse.GuangboItemTags> items, Map<Integer, Boolean> favorites) {
        data = items;
        favoriteStates = favorites;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(CommonViewHolder holder, RadioTypeResponse.GuangboItemTags tagList) {
        holder.setText(R.id.level_item_name, tagList.name);
    }
}
