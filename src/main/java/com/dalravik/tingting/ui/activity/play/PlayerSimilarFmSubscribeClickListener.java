/*
 * Sends OPERATIOIN_GUESS_SUBSCRIBE for one similar-items row to the adapter's operation listener
 * on click.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class PlayerSimilarFmSubscribeClickListener implements View.OnClickListener {
    final PlayerSimilarAdapter adapter;
    final int position;

    PlayerSimilarFmSubscribeClickListener(PlayerSimilarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is called directly, so it must already be set when the row becomes
        // clickable.
        adapter.operationListener.onOperation(EnumPAOperation.OPERATIOIN_GUESS_SUBSCRIBE, position);
    }
}
