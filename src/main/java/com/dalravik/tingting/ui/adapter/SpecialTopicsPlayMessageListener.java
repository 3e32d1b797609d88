/*
 * Posts a play message for a special topic detail to the adapter's handler: what 14 with the
 * program id for album type 1, and what 15 for types 2 and 3. Otherwise, if the parent entry's
 * type resolves to VOD, the detail's owning album type and ids are used in the same way.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.response.SpecialTopicsResponse;

class SpecialTopicsPlayMessageListener implements View.OnClickListener {
    final SpecialTopicsTwinAdapter adapter;
    final SpecialTopicsResponse.SpecilaTopicsInfoDetail detail;
    final SpecialTopicsResponse.SpecialTopicsInfo info;

    SpecialTopicsPlayMessageListener(SpecialTopicsTwinAdapter adapter, SpecialTopicsResponse.SpecilaTopicsInfoDetail detail, SpecialTopicsResponse.SpecialTopicsInfo info) {
        this.adapter = adapter;
        this.detail = detail;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        if (1 == detail.album_type) {
            message.what = 14;
            message.arg1 = detail.program_id;
        } else if (2 == detail.album_type || 3 == detail.album_type) {
            message.what = 15;
            // Unlike the other what-15 branch, this one sends the detail's own id rather than an
            // album id field.
            message.arg1 = detail.id;
        } else if (ContentType.TYPE_VOD == adapter.resolveAlbumType(info.type)) {
            if (1 == detail.belong_album_type) {
                message.what = 14;
                message.arg1 = detail.belong_program_id;
            } else if (2 == detail.belong_album_type || 3 == detail.belong_album_type) {
                message.what = 15;
                message.arg1 = detail.belong_album_id;
            }
        }
        adapter.handler.sendMessage(message);
    }
}
