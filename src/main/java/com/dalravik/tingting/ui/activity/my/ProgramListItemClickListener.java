/*
 * Item click listener for ProgramListActivity. It opens the detail screen of the tapped program
 * through ActivityLauncher, passing the program id and request code 7 so the activity can tell
 * that result apart. A tap on the header row would give index -1.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class ProgramListItemClickListener implements AdapterView.OnItemClickListener {
    final ProgramListActivity activity;

    ProgramListItemClickListener(ProgramListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The list has a header row, so positions start at 1
        UserInfoReadResponse.ProgramInfo program = activity.programList.get(position - 1);
        ActivityLauncher.openProgramDetailForResult(activity, program.program_id,
                7);
    }
}
