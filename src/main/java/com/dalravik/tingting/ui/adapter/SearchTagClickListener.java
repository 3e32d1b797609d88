/*
 * Posts a tag tap to the adapter's handler as a message with what 1, the tag id in arg1 and the
 * tag name in obj, then records a "label" event through MobclickAgent.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.bean.Tags;
import com.umeng.analytics.MobclickAgent;

class SearchTagClickListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final Tags tags;

    SearchTagClickListener(SearchTagAdapter adapter, Tags tags) {
        this.adapter = adapter;
        this.tags = tags;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        message.what = 1;
        message.arg1 = tags.tag_id;
        message.obj = tags.tag_name;
        adapter.handler.sendMessage(message);
        MobclickAgent.onEvent(adapter.context3,"label", "ID");
    }
}
