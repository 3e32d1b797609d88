/*
 * Drop handler for the draggable favorite radio list of MyFmActivity. It reorders activity.items
 * in place, refreshes the adapter, then reports the move to moveItem.
 */
package com.dalravik.tingting.ui.activity.my;

import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.mobeta.android.dslv.DragSortListView;

/**
 * Moves a dragged radio item to its new position and reports the new order.
 */
class MyFmDragListener implements DragSortListView.DropListener {
    final MyFmActivity activity;

    MyFmDragListener(MyFmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drop(int from, int to) {
        // A drop on the same slot skips both the reorder and the moveItem call.
        if (from != to) {
            FavoriteMyRadioItem item = activity.items.get(from);
            int sort_from = item.getFmId();
            // Both FM ids are read before the list changes. Dragging row 0 onto row 2 therefore
            // passes the ids of the old rows 0 and 2.
            int sort_to = activity.items.get(to).getFmId();
            activity.items.remove(item);
            activity.items.add(to, item);
            activity.adapter.notifyDataSetChanged();
            activity.moveItem(from, to, sort_from, sort_to);
        }
    }
}
