/*
 * Click handler for an anchor row that passes the anchor and its row position to the adapter's
 * collectionListener, if one is set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.AnchorResultResponse;

/**
 * 点击收藏相关event
 */
class AnchorResultCollectListener implements View.OnClickListener {

    final AnchorResultAdapter adapter;
    final AnchorResultResponse.Anchor anchor;
    final int position;

    AnchorResultCollectListener(
            AnchorResultAdapter adapter,
            AnchorResultResponse.Anchor anchor,
            int position
    ) {
        this.adapter = adapter;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time rather than at construction, so one set after the row
        // was bound still gets the tap; with none set the tap does nothing.
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(anchor, position);
        }
    }
}
