/*
 * Handles a tap on an entry in the list window's date menu. The menu is closed first. Then the
 * program list for the tapped date is loaded, unless that date is already the current one.
 */
package com.dalravik.tingting.ui.activity.play;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.PlayLiveResponse;

import java.util.ArrayList;

class PlayerListDateItemClickListener implements AdapterView.OnItemClickListener {
    final PlayerListWindow window;
    final ArrayList list;

    PlayerListDateItemClickListener(PlayerListWindow window, ArrayList list) {
        this.window = window;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        window.dismissSubscribeMenu();
        // List entries are cast to PlayLiveResponse.ProgramDate. An empty or null currentDate
        // always counts as a change, so the first pick always loads.
        if (!TextUtils.isEmpty(window.currentDate)
                && window.currentDate
                .equals(((PlayLiveResponse.ProgramDate) list
                        .get(position)).date)) {
            // Tapping the date that is already shown only logs it; no request is made.
            System.out.println("select same data mCurrentLiveTime: "
                    + window.currentDate);
        } else {
            window.loadDateProgramList(window.playData.getId(),
                    ((PlayLiveResponse.ProgramDate) list.get(position)).date, position);
        }
    }
}
