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
    public int compare(Map.Entry<String, CategoryItemWrapper> lhs,
                       Map.Entry<String, CategoryItemWrapper> rhs) {
        // Orders entries by ascending getOrder(). The explicit three-way comparison avoids the
        // overflow that subtracting two large values could cause.
        return lhs.getValue().getOrder() > rhs.getValue()
                .getOrder() ? 1 : lhs.getValue().getOrder() < rhs
                .getValue().getOrder() ? -1 : 0;
    }
}
