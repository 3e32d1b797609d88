/*
 * Handles a tap in the city area list by resetting paging, loading the tapped area and showing its
 * name. Unlike the central and abroad listeners, it also sets the other two buttons back to the
 * unselected drawable and normal color.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;

/**
 * Picks an area from cityAreaList, loads its radios with type 1, and styles the City button as
 * selected and the other two as not.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final AddRadioActivity activity;

    CityItemClickListener(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Paging is reset before the load, so the new area starts again from page 1.
        this.activity.pageIndex = 1;
        this.activity.mCity.setChecked(false);
        // Tap position 1 maps to the first entry of cityAreaList. The same index feeds the id, the
        // load-more listener and the label.
        this.activity.loadAreaRadios(this.activity.cityAreaList.get(position - 1).id, 1);
        this.activity.setLoadMoreListener(this.activity.cityAreaList.get(position - 1).id);
        this.activity.mArea.setText(this.activity.cityAreaList.get(position - 1).name);

        this.activity.mCity.setBackgroundResource(R.drawable.subscribe_select);
        this.activity.mCentral.setBackgroundResource(R.drawable.subscribe_not_select);
        this.activity.mAbroad.setBackgroundResource(R.drawable.subscribe_not_select);

        this.activity.mCentral.setTextColor(this.activity.normalTextColor);
        this.activity.mCity.setTextColor(this.activity.selectedTextColor);
        this.activity.mAbroad.setTextColor(this.activity.normalTextColor);
    }
}
