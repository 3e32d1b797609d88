/*
 * Reacts to a successful program-creation task by flagging the activity as having a new program
 * and reloading its first page of programs, so the new entry appears in a freshly fetched list.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;

import com.dalravik.tingting.response.CreateProgramResponse;
import com.dalravik.tingting.task.CreateProgramTask;

// 调用创建私有电台节目task的回调
class PrivateRadioCreateProgramCallback extends CreateProgramTask {
    final PrivateRadioDetailActivity activity;

    PrivateRadioCreateProgramCallback(PrivateRadioDetailActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(final Object rtn) {
        handleCreateProgramResult((CreateProgramResponse) rtn);
    }

    protected void handleCreateProgramResult(CreateProgramResponse resp) {
        activity.programCreated = true;
        // Requests page 1 with 20 items, and nextPage is then reset to 1 so paging starts again
        // from the top.
        activity.loadPrograms(activity.radioId, 1, 20, true);
        activity.nextPage = 1;
        activity.programAdded = true;
    }
}
