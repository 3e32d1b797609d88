/*
 * Forwards a subscribe tap on a special topic entry to the entry's subscribe method. It passes the
 * adapter's context and handler with the row position captured at construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SpecialTopicsResponse;

class SpecialTopicsSubscribeListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecialTopicsInfo info;
    final int position;

    SpecialTopicsSubscribeListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecialTopicsInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        info.subscribe(adapter.context, position, adapter.handler);
    }
}
