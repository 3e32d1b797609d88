/*
 * Sends OPERATIOIN_GUESS_SUBSCRIBE again for a similar-items row whose retry control is clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class PlayerSimilarSubscribeRetryClickListener implements View.OnClickListener {
    final PlayerSimilarAdapter adapter;
    final int position;

    PlayerSimilarSubscribeRetryClickListener(PlayerSimilarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A retry is reported exactly like a first subscribe click, with the adapter's listener
        // required to be non-null.
        adapter.operationListener.onOperation(EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE, position);
    }
}
