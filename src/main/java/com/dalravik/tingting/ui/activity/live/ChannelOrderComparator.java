package com.dalravik.tingting.ui.activity.live;

import com.dalravik.tingting.category.CategoryItemWrapper;

import java.util.Comparator;
import java.util.Map;

class ChannelOrderComparator
        implements Comparator<Map.Entry<String, CategoryItemWrapper>> {
    final LiveActivity activity;

    ChannelOrderComparator(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<String, CategoryItemWrapper> arg0,
                       Map.Entry<String, CategoryItemWrapper> arg1) {
        // Orders entries by ascending getAlbumInfo(). The explicit three-way comparison avoids the
        // overflow that subtracting two large values could cause.
        return arg0.getValue().getAlbumInfo() > arg1.getValue()
                .getAlbumInfo() ? 1 : arg0.getValue().getAlbumInfo() < arg1
                .getValue().getAlbumInfo() ? -1 : 0;
    }
}
