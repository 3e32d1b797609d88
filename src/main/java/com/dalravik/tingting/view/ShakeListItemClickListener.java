/*
 * When a row is tapped, dismisses the builder's dialog and starts live playback for that
 * appointment's fm id. The list position is shifted down by one to index the appointments, and
 * positions past the end are ignored.
 */
package com.dalravik.tingting.view;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.play.operator.PlayOperationHelper;

class ShakeListItemClickListener implements AdapterView.OnItemClickListener {
    final ShakeListDialog.Builder builder;

    ShakeListItemClickListener(ShakeListDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (builder.appointments != null && position - 1 < builder.appointments.size()) {
            builder.dialog.dismiss();
            PlayOperationHelper.toPlayLive(builder.appointments.get(position - 1).getFmId());
        }
    }
}
