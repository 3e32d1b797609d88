package com.dalravik.tingting.ui.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handles only MSG_AREA_NAME_LOADED, whose obj is a Bundle holding "type" and "areaid". Other
 * codes are ignored.
 */
class AddRadioHandler extends Handler {

    final AddRadioActivity activity;

    AddRadioHandler(final AddRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AddRadioActivity.MSG_AREA_NAME_LOADED:
                // Bundle.getInt returns 0 for a missing key, so a missing "areaid" loads area 0.
                Bundle bundle = (Bundle) msg.obj;
                int type = bundle.getInt("type");
                int areaid = bundle.getInt("areaid");
                this.activity.loadAreaRadios(areaid, type);
                break;
            default:
                break;
        }
    }

}
