/*
 * Reports a delete click on a comment row to the adapter's listener as the row position, the
 * "deleteId" tag and a zero id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentShowAdapter adapter;
    final int position;

    CommentDeleteClickListener(CommentShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.listenerMethod(position, "deleteId", 0);
    }
}
