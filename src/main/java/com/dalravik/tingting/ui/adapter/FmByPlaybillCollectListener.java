/*
 * Sends a collect click on a playbill radio row to the adapter's collection listener. Here the
 * second argument is the row position fixed at construction, not an fm id as in the abroad and
 * language lists.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.PlaybillRadio;

class FmByPlaybillCollectListener implements View.OnClickListener {
    final FmByPlaybillRadioAdapter adapter;
    final PlaybillRadio radio;
    final int position;

    FmByPlaybillCollectListener(FmByPlaybillRadioAdapter adapter, PlaybillRadio radio, int position) {
        this.adapter = adapter;
        this.radio = radio;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(radio, position);
        }
    }
}
