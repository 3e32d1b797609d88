/*
 * When the server reports succ == 1, moves the program at the activity's topProgramIndex to the
 * front of programList and refreshes the adapter. Any other succ value leaves the list untouched.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.bean.Programs;
import com.dalravik.tingting.task.UpTopProgramTask;
import com.dalravik.tingting.response.UpTopProgramResponse;

class PrivateRadioTopProgramCallback extends UpTopProgramTask {
    final PrivateRadioDetailActivity activity;

    PrivateRadioTopProgramCallback(PrivateRadioDetailActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(final Object rtn) {
        handleTopProgramResult((UpTopProgramResponse) rtn);
    }

    protected void handleTopProgramResult(UpTopProgramResponse resp) {
        if (resp.data.succ == 1) {
            activity.programMovedTop = true;
            // The element is read before removal and then reinserted at 0: for [A, B, C] with
            // index 2, the list becomes [C, A, B].
            Programs topProgram = activity.programList.get(activity.topProgramIndex);
            activity.programList.remove(activity.topProgramIndex);
            activity.programList.add(0, topProgram);
            activity.audioAdapter.updateData(activity.programList, activity.listMode);
        }
    }
}
