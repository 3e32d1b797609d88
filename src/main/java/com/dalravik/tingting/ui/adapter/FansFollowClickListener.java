/*
 * Hands a follow-button click on a fan or follower row to the adapter's action listener with the
 * user id, the follow flag and the row type. Nothing happens without a listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.FansItemBaseInfo;

class FansFollowClickListener implements View.OnClickListener {
    final FansAndFollowAdapter adapter;
    final FansItemBaseInfo info;

    FansFollowClickListener(FansAndFollowAdapter adapter, FansItemBaseInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onFanAction(info.getUserId(), info.getFollow_ta(), info.getType());
        }
    }
}
