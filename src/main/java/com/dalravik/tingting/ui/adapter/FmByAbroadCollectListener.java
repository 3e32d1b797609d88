/*
 * Sends a collect click on a radio row to the adapter's collection listener, passing the radio
 * itself and its fm_id as the second argument. No listener means no action.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RadioInfo;

class FmByAbroadCollectListener implements View.OnClickListener {
    final FmByAbroadAdapter adapter;
    final RadioInfo info;

    FmByAbroadCollectListener(FmByAbroadAdapter adapter, RadioInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(info, info.fm_id);
        }
    }
}
