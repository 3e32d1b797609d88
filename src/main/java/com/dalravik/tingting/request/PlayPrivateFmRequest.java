/*
 * Holds one exposed user_fm_id, given to the constructor and still public afterwards.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PlayPrivateFmRequest extends BaseRequest {
    @Expose
    public int user_fm_id;
    public PlayPrivateFmRequest(int user_fm_id) {
        this.user_fm_id = user_fm_id;
    }
}
