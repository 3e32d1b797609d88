/*
 * One click handler for a blog row that chooses its action from the id of the tapped view. It
 * opens the album detail, posts a message carrying the podcast type to the adapter's handler, or
 * asks the BlogInfo to favourite or subscribe. The adapter supplies the context and handler, and
 * the listener holds the row's info and position.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.BlogInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;

/**
 * 分类列表点击监听器
 */
class BlogChannelClickListener implements View.OnClickListener {

    final BlogSecChannelAdapter adapter;
    final BlogInfo info;
    final int position;

    BlogChannelClickListener(BlogSecChannelAdapter adapter, BlogInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // One instance can serve several views of a row; ids other than the three listed fall to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.listview_item_layout:
                ActivityLauncher.openAlbumDetail(adapter.context, info.album_id);
                break;
            case R.id.channel_sec_tag:
                // obtainMessage takes a pooled Message already targeted at the adapter's handler;
                // what is 32 and arg1 carries the podcast_type for that handler to read.
                Message message = adapter.handler.obtainMessage();
                message.what = 32;
                message.arg1 = info.podcast_type;
                adapter.handler.sendMessage(message);
                break;
            case R.id.top_right_title:
                // The row position and the adapter's handler are passed to the BlogInfo itself to
                // carry out this step.
                info.favoriteOrSubscribe(adapter.context, position, adapter.handler);
                break;
            default:
                break;
        }
    }
}
