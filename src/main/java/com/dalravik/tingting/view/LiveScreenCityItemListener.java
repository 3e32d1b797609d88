/*
 * Handles a tap on a city in the live screen grid by recording the chosen city on the view and
 * redrawing the grid with that city highlighted.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.CommonInfo;

class LiveScreenCityItemListener implements AdapterView.OnItemClickListener {

    final LiveScreenView liveScreenView;

    LiveScreenCityItemListener(LiveScreenView liveScreenView) {
        this.liveScreenView = liveScreenView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter item at the tapped position must be a CommonInfo; its id and name become the
        // view's selectedIndex and selectedCity.
        CommonInfo selectedItem = (CommonInfo)liveScreenView.gridAdapter.getItem(position);
        liveScreenView.selectedIndex = selectedItem.id;
        liveScreenView.selectedCity = selectedItem.name;

        liveScreenView.mCityName.setText(liveScreenView.selectedCity);
        // The adapter is given the new city before notifyDataSetChanged, so the redrawn rows can
        // highlight it.
        liveScreenView.gridAdapter.setSelectedCity(liveScreenView.selectedCity);
        liveScreenView.gridAdapter.notifyDataSetChanged();
    }
}
