/*
 * Passes the tapped second-level class's id to the adapter's notifyLiveActivity, the same hook a
 * live category tap uses with its class_id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SecondClass;

class SecondClassClickListener implements View.OnClickListener {
    final SecondClass secondClass;
    final LiveBaseAdapter adapter;

    SecondClassClickListener(LiveBaseAdapter adapter, SecondClass secondClass) {
        this.adapter = adapter;
        this.secondClass = secondClass;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyLiveActivity(secondClass.id);
    }
}
