package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.HomeItemInfo;

/**
 * Link click handler for a home item.
 */
class HomeItemLinkListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final HomeItemInfo info;

    HomeItemLinkListener(HomeOtherAdapter homeotheradapter, HomeItemInfo homeiteminfo) {
        adapter = homeotheradapter;
        info = homeiteminfo;
    }

    @Override
    public void onClick(View view) {
        // Same openHomeItem call as the tap, card and banner listeners.
        adapter.handleHomeItemClick(info);
    }
}
