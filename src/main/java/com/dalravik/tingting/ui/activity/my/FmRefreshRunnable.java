/*
 * Reads the activity's saved ids, then calls mergeIds with those ids and the captured list, so
 * merging uses ids read at run time rather than at construction.
 */
package com.dalravik.tingting.ui.activity.my;

import java.util.ArrayList;
import java.util.List;

class FmRefreshRunnable implements Runnable {
    final MyFmActivity fmActivity;
    final List items;
    
    FmRefreshRunnable(MyFmActivity activity, List items) {
        this.fmActivity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList<Integer> savedIds = this.fmActivity.getSavedIds();
        this.fmActivity.mergeIds(savedIds, this.items);
    }
}
