/*
 * Hands a banner tap on a home item to the adapter's home-item click handling. The card, link and
 * tap listeners make the identical call.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.HomeItemInfo;

class HomeItemBannerListener implements View.OnClickListener {
    final HomeOtherAdapter adapter;
    final HomeItemInfo info;

    HomeItemBannerListener(HomeOtherAdapter adapter, HomeItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handleHomeItemClick(info);
    }
}
