/*
 * Holds one exposed user_fm_id, set by the constructor and public afterwards.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateRadioListDelItemRequest extends BaseRequest {

    public PrivateRadioListDelItemRequest(int user_fm_id) {
        this.user_fm_id = user_fm_id;
    }
    @Expose public int user_fm_id;
}
