/*
 * Handles a tap in the abroad area list. Paging restarts at 1 and the tapped area's radios load
 * with type 1. The load-more listener and the mArea label take the same area, and the Abroad
 * button is unchecked and styled as selected.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;

/**
 * Picks an area from abroadAreaList. Only the Abroad button is restyled here; City and Central keep
 * their current look.
 */
class AbroadItemClickListener implements AdapterView.OnItemClickListener {

    final AddRadioActivity activity;

    AbroadItemClickListener(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.pageIndex = 1;
        this.activity.mAbroad.setChecked(false);
        // The entry is read at position - 1 in all three calls, so tap position 1 gives the first
        // abroad area.
        this.activity
          .loadAreaRadios(this.activity.abroadAreaList.get(position - 1).id, 1);
        this.activity.setLoadMoreListener(this.activity.abroadAreaList.get(position - 1).id);
        this.activity.mArea.setText(this.activity.abroadAreaList.get(position - 1).name);
        this.activity.mAbroad.setBackgroundResource(R.drawable.subscribe_select);
        this.activity.mAbroad.setTextColor(this.activity.selectedTextColor);
    }
}
