/*
 * Opens the user page for the tapped entry in the shared fans or follow list.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.FansItemBaseInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

class FansItemClickListener implements AdapterView.OnItemClickListener {
    final FansAndFollowActivity activity;

    FansItemClickListener(FansAndFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is reduced by one before indexing items, so position 1 reads items.get(0) and
        // position 0 would give an index of -1.
        int index = position - 1;
        FansItemBaseInfo fansitem = (FansItemBaseInfo)this.activity.items.get(index);
        ActivityLauncher.openUserForeground(this.activity, fansitem.getUserId());
    }
}
