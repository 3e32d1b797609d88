/*
 * Posts a play message for a search result to the adapter's handler: what 14 with the program id
 * for album type 1, and what 15 with the album id for types 2 and 3. A result of the VOD content
 * type follows the same rule, using the album it belongs to.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.response.SearchTagInfo;

class SearchTagPlayMessageListener implements View.OnClickListener {
    final SearchTagAdapter adapter;
    final SearchTagInfo info;

    SearchTagPlayMessageListener(SearchTagAdapter adapter, SearchTagInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        if (1 == info.album_type) {
            message.what = 14;
            message.arg1 = info.program_id;
        } else if (2 == info.album_type || 3 == info.album_type) {
            message.what = 15;
            message.arg1 = info.album_id;
        } else if (ContentType.TYPE_VOD == adapter.parseAlbumType(info.type)) {
            if (1 == info.belong_album_type) {
                message.what = 14;
                message.arg1 = info.belong_program_id;
            } else if (2 == info.belong_album_type || 3 == info.belong_album_type) {
                message.what = 15;
                message.arg1 = info.belong_album_id;
            }
        }
        adapter.handler.sendMessage(message);
    }
}
