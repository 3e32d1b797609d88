/*
 * Opens the profile of the anchor tapped in the AnchorActivity list: the click position indexes
 * the activity's anchors list, and only a nonzero user id is passed to the launcher.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class AnchorItemClickListener implements AdapterView.OnItemClickListener {
    final AnchorActivity activity;

    AnchorItemClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int userid = activity.anchors.get(position).getUserid();
        if (userid != 0) {
            ActivityLauncher.openUserForeground(activity, userid);
        }
    }
}
