/*
 * Passes a click on a frequency row to the adapter's listener with the row position and the text
 * captured at construction, plus a zero id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class DetailAudioFrequencyClickListener implements View.OnClickListener {
    final DetailAudioFrequencyAdapter adapter;
    final int position;
    final String text;

    DetailAudioFrequencyClickListener(DetailAudioFrequencyAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, text, 0);
    }
}
