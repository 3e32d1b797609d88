package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;

/**
 * Picks an area from centralAreaList. Only the Central button is restyled here; City and Abroad
 * keep their current look.
 */
class CentralItemClickListener implements AdapterView.OnItemClickListener {

    final AddRadioActivity activity;

    CentralItemClickListener(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.pageIndex = 1;
        this.activity.mCentral.setChecked(false);
        // Items are read at position - 1, so tap position 1 maps to the first entry of
        // centralAreaList.
        this.activity.loadAreaRadios(this.activity.centralAreaList.get(position - 1).id, 1);
        this.activity.setLoadMoreListener(this.activity.centralAreaList.get(position - 1).id);
        this.activity.mArea.setText(this.activity.centralAreaList.get(position - 1).name);
        this.activity.mCentral.setBackgroundResource(R.drawable.subscribe_select);
        this.activity.mCentral.setTextColor(this.activity.selectedTextColor);
    }
}
