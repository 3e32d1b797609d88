/*
 * Drop handler for the private-radio drag-sort list. It moves the dragged audio entry within the
 * activity's audioList, refreshes the adapter, marks the order as modified and asks the activity
 * to save the new order.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.mobeta.android.dslv.DragSortListView;

/**
 * 私人电台vod拖动监听
 * 
 */
class VodDragListener implements DragSortListView.DropListener {

    final PrivateRadioDetailActivity activity;

    VodDragListener(PrivateRadioDetailActivity privateRadioDetailActivity) {
        activity = privateRadioDetailActivity;
    }

    @Override
    public void drop(int from, int to) {
        // Moving from 0 to 2 in [A, B, C] first removes A, giving [B, C], then inserts A at 2,
        // giving [B, C, A]. The list object is removed with remove(item), so the first equal entry
        // goes. The save call below runs even when from equals to, but the modified flag is left
        // unset in that case.
        if (from != to) {
            MyPrivateRadioVodListResponse.PrivateRadioVod item = activity.audioList.get(from);
            activity.audioList.remove(item);
            activity.audioList.add(to, item);
            activity.audioAdapter.notifyDataSetChanged();
            activity.isModifyPrivateRadioOrder = true;
        }
        activity.savePrivateRadioVodOrder(activity.audioList);
    }
}
