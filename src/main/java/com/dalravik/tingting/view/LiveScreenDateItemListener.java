/*
 * Handles a tap on a date in the live screen list by storing that date's id and label on the view,
 * showing the label and redrawing the list with it selected.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.ScreenDateInfo;

class LiveScreenDateItemListener implements AdapterView.OnItemClickListener {

    final LiveScreenView liveScreenView;

    LiveScreenDateItemListener(LiveScreenView liveScreenView) {
        this.liveScreenView = liveScreenView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter item at the tapped position must be a ScreenDateInfo; its name is kept in
        // todayLabel and is also the key passed to setSelectedDate.
        ScreenDateInfo selectedItem = (ScreenDateInfo)liveScreenView.listAdapter.getItem(position);
        liveScreenView.selectedDateId = selectedItem.id;
        liveScreenView.todayLabel = selectedItem.name;

        liveScreenView.mDateTxt.setText(liveScreenView.todayLabel);
        liveScreenView.listAdapter.setSelectedDate(liveScreenView.todayLabel);
        liveScreenView.listAdapter.notifyDataSetChanged();

    }
}
