/*
 * Opens the program detail screen for a radio frequency row, starting the activity directly from
 * the adapter's context rather than going through the adapter's listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalravik.tingting.bean.RadioFrequency;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;

class ProgramDetailClickListener implements View.OnClickListener {
    final DetailAudioFrequencyAdapter adapter;
    final RadioFrequency frequency;

    ProgramDetailClickListener(DetailAudioFrequencyAdapter adapter, RadioFrequency frequency) {
        this.adapter = adapter;
        this.frequency = frequency;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ProgramDetailActivity.class);
        // The screen receives the program under the "program_id" extra key, so that key must match
        // the one the detail activity reads.
        intent.putExtra("program_id", frequency.program_id);
        adapter.context.startActivity(intent);
    }
}
