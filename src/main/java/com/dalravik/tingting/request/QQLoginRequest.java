/*
 * Carries one tencent_token string, stored unchanged by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class QQLoginRequest extends BaseRequest {
    @Expose
    public String tencent_token;

    public QQLoginRequest(String tencent_token) {
        this.tencent_token = tencent_token;
    }
}
