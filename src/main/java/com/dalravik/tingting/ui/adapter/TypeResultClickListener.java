package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.TypeResultResponse;

/**
 * 分类结果点击listener
 */
class TypeResultClickListener implements View.OnClickListener {

    final TypeResultAdapter adapter;
    final TypeResultResponse.TypeResult result;

    TypeResultClickListener(TypeResultAdapter adapter, TypeResultResponse.TypeResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped view as the popup anchor and repeats the result's album_id as the last.
        // adapter.listener must be set before any click.
        adapter.listener.onResultAction(adapter.context, v, result, result.album_id);
    }
}
