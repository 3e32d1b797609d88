/*
 * Reports a delete click on a forwarded post to the adapter's listener with the row position, the
 * "deleteId" tag and the post's forward_id, so the receiver can both drop the row and identify the
 * post. It is skipped without a listener.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.ForwardContent;

class ForwardDeleteListener implements View.OnClickListener {
    final GetUserForwardAdapter adapter;
    final ForwardContent content;
    final int position;

    ForwardDeleteListener(GetUserForwardAdapter adapter, int position, ForwardContent content) {
        this.adapter = adapter;
        this.position = position;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.listenerMethod(position, "deleteId", content.forward_id);
        }
    }
}
