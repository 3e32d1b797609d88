/*
 * Carries one exposed user_fm_id, set by the only constructor and still public for later change.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 获取私人电台
 */
public class MyPrivateRadioRequest extends BaseRequest {
    @Expose
    public int user_fm_id;

    public MyPrivateRadioRequest(int user_fm_id) {
        this.user_fm_id = user_fm_id;
    }
}
