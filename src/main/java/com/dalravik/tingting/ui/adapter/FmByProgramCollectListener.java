/*
 * Sends a collect click on a program row to the adapter's collection listener with the program and
 * its row position fixed at construction, the same shape as the playbill list. It is skipped
 * without a listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.Program;

class FmByProgramCollectListener implements View.OnClickListener {
    final FmByProgramAdapter adapter;
    final Program program;
    final int position;

    FmByProgramCollectListener(FmByProgramAdapter adapter, Program program, int position) {
        this.adapter = adapter;
        this.program = program;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(program, position);
        }
    }
}
