/*
 * Orders map entries whose values are CategoryItemWrapper by their getOrder value, lowest first;
 * keys play no part.
 */
package com.dalravik.tingting.ui.activity.home;

import com.dalravik.tingting.category.CategoryItemWrapper;

import java.util.Comparator;
import java.util.Map;

class ChannelEntryComparator implements Comparator {
    final HomeChannelActivity channelActivity;

    ChannelEntryComparator(HomeChannelActivity activity) {
        this.channelActivity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The raw Comparator hands in plain Objects, so every element must be a Map.Entry holding
        // a CategoryItemWrapper, or a ClassCastException follows.
        return compareChannelCount((Map.Entry<String, CategoryItemWrapper>) lhs, (Map.Entry<String, CategoryItemWrapper>) rhs);
    }

    /**
     * Three-way comparison of getOrder: orders 3 and 5 give -1, so the entry with order 3 sorts
     * first; equal orders give 0, with no further tie-break.
     */
    public int compareChannelCount(Map.Entry<String, CategoryItemWrapper> lhs,
                                   Map.Entry<String, CategoryItemWrapper> rhs) {
        if (lhs.getValue().getOrder() > rhs.getValue().getOrder()) {
            return 1;
        } else if (lhs.getValue().getOrder() < rhs.getValue().getOrder()) {
            return -1;
        } else
            return 0;
    }
}
