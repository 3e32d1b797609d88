/*
 * Sends OPERATIOIN_GUESS_SUBSCRIBE for one similar-items row when its subscribe control is
 * clicked.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class PlayerSimilarSubscribeClickListener implements View.OnClickListener {
    final PlayerSimilarAdapter adapter;
    final int position;

    PlayerSimilarSubscribeClickListener(PlayerSimilarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This is the same operation the FM subscribe and retry listeners send; only the position
        // tells the rows apart.
        adapter.operationListener.onOperation(EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE, position);
    }
}
