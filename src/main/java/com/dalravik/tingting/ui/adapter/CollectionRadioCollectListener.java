/*
 * Click handler for a collected radio row that passes the radio and its row position to the
 * adapter's collectionListener, if one exists.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.CollectionRadioResultResponse;

/**
 * 收藏相关listener
 */
class CollectionRadioCollectListener implements View.OnClickListener {

    final CollectionRadioResultAdapter adapter;
    final CollectionRadioResultResponse.CollectionRadio radio;
    final int position;

    CollectionRadioCollectListener(
            CollectionRadioResultAdapter adapter,
            CollectionRadioResultResponse.CollectionRadio radio,
            int position) {
        this.adapter = adapter;
        this.radio = radio;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // collectionListener is looked up when the tap happens, not when the row is bound; with no
        // listener set the tap is ignored.
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(radio, position);
        }
    }
}
