/*
 * Converts a tap on a home recommendation into a message for the outer adapter's handler: code 14
 * with a program id or code 15 with an album id. The item's own album_type decides first. When
 * that type is not 1, 2 or 3 and the item's type maps to TYPE_VOD, the belong_* fields of the
 * owning album decide instead.
 */
package com.dalravik.tingting.ui.adapter;

import android.os.Message;
import android.view.View;

import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.response.HomeItemInfo;

class HomeRecommendClickListener implements View.OnClickListener {
    final HomeOtherAdapter outerAdapter;
    final HomeItemInfo.HomeRecommendData recommendData;
    final HomeItemInfo itemInfo;

    HomeRecommendClickListener(HomeOtherAdapter outerAdapter, HomeItemInfo.HomeRecommendData recommendData, HomeItemInfo itemInfo) {
        this.outerAdapter = outerAdapter;
        this.recommendData = recommendData;
        this.itemInfo = itemInfo;
    }

    public void onClick(final View v) {
        Message message = new Message();
        int albumType = recommendData.album_type;
        if (1 == albumType) {
            message.what = 14;
            message.arg1 = recommendData.program_id;
        } else {
            if (2 == recommendData.album_type || 3 == recommendData.album_type) {
                message.what = 15;
                message.arg1 = recommendData.album_id;
            } else {
                // Example: album_type 0 on a VOD item with belong_album_type 3 gives what 15 and
                // arg1 = belong_album_id.
                if (ContentType.TYPE_VOD == outerAdapter.toContentType(itemInfo.type)) {
                    if (1 == recommendData.belong_album_type) {
                        message.what = 14;
                        message.arg1 = recommendData.belong_program_id;
                    } else if (2 == recommendData.belong_album_type || 3 == recommendData.belong_album_type) {
                        message.what = 15;
                        message.arg1 = recommendData.belong_album_id;
                    }
                }
            }
        }
        // If no branch set a code, the message still goes out with what and arg1 at their default
        // of 0.
        outerAdapter.handler.sendMessage(message);
    }
}
