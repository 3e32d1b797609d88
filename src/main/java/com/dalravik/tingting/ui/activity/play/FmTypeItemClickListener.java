/*
 * Item-click listener for a list on the FM player screen; it reads the activity's play type and
 * returns at once when that is PLAYTYPE_NONE.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.play.operator.EnumPlayType;

class FmTypeItemClickListener implements AdapterView.OnItemClickListener {
    final FmPlayerActivity activity;

    FmTypeItemClickListener(FmPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.playType == EnumPlayType.PLAYTYPE_NONE) {
            return;
        }

    }
}
