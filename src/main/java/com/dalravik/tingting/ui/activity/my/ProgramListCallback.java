/*
 * Replaces ProgramListActivity's program list with the one in a ProgramListTask response. It sets
 * the total count and paging state, then signals the handler with message 0.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;

import com.dalravik.tingting.response.ProgramListResponse;
import com.dalravik.tingting.task.ProgramListTask;

class ProgramListCallback extends ProgramListTask {
    final ProgramListActivity activity;

    ProgramListCallback(ProgramListActivity activity,
                               Context context, boolean isShowDlg) {
        super(context, isShowDlg);
        this.activity = activity;

    }

    @Override
    protected void onSuccess(Object result) {
        handleProgramList((ProgramListResponse) result);
    }

    protected void handleProgramList(ProgramListResponse response) {
        if (null != response && null != response.data) {
            // The list is cleared, not appended to, so each response leaves only its own programs
            // in the list.
            activity.programList.clear();

            activity.totalCount = response.data.program_total;
            // At this call totalCount is already the new total while programList is still empty.
            activity.updateEmptyView();

            activity.programList.addAll(response.data.program_list);
            activity.updatePagingState();
            // The handler is signalled only after the list and paging state are both updated.
            activity.basicHandler.sendEmptyMessage(0);

        }

    }
}
