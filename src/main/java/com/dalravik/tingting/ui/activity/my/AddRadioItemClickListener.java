package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.ui.navigation.ActivityLauncher;

/**
 * Opens the radio detail for a tapped row. Position must be 1 or more because radioList is read at
 * position minus 1.
 */
class AddRadioItemClickListener implements AdapterView.OnItemClickListener {
    final AddRadioActivity addRadioActivity;
    
    AddRadioItemClickListener(AddRadioActivity activity) {
        this.addRadioActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shows mFMListView and hides mListView before opening the detail.
        this.addRadioActivity.mFMListView.setVisibility(View.VISIBLE);
        this.addRadioActivity.mListView.setVisibility(View.GONE);
        // Position is offset by one for the list header.
        ActivityLauncher.openRadioFrequency(this.addRadioActivity, this.addRadioActivity.radiolist.get(position - 1).getFmId());
    }
}
