package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.ForwardContent;

class ForwardDeleteListener implements View.OnClickListener {
    final GetUserForwardAdapter adapter;
    final ForwardContent content;
    final int position;

    ForwardDeleteListener(GetUserForwardAdapter getuserforwardadapter, int position, ForwardContent forwardcontent) {
        adapter = getuserforwardadapter;
        this.position = position;
        content = forwardcontent;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "deleteId", content.forward_id);
        }
    }
}
